// Replacement of the app's server for tests and the start: the state it holds in memory and the work on it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Shapes.CheckInKeys;
import stubserver.Shapes.KitKeys;
import stubserver.Shapes.LeadKeys;
import stubserver.Shapes.LoginKeys;
import stubserver.Shapes.StoreKeys;

/** Users, sessions, check-ins, punches, leads, stores, kits, images and push tokens, all in memory. */
public class Db {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static class User {
        public int id, storeId;
        public String username, password, email, firstname, lastname, phone, role;
    }

    public static class Media {
        final String type; final byte[] bytes;
        Media(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    String baseUrl = "http://127.0.0.1:8086/";
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    final Map<String, List<String>> pushTokens = new ConcurrentHashMap<>();
    final Map<Integer, Media> media = new ConcurrentHashMap<>();
    final JsonArray states, stores, kits, checkIns = new JsonArray(), punches = new JsonArray(), leads = new JsonArray(), kitsSold = new JsonArray();
    final JsonObject lookups, premiumRates;
    private int nextId = 1000;

    private Db(JsonObject d) {
        for (JsonElement e : d.getAsJsonArray("users")) users.add(Server.GSON.fromJson(e, User.class));
        states = d.getAsJsonArray("states");
        stores = d.getAsJsonArray("stores");
        kits = d.getAsJsonArray("kits");
        lookups = new JsonObject();
        for (String k : new String[]{"categories", "brands", "item_statuses", "kit_statuses"}) lookups.add(k, d.get(k));
        premiumRates = d.getAsJsonObject("premium_rates");
    }

    public static Db load(String path) throws IOException {
        return new Db(new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    synchronized int newId() { return ++nextId; }

    // ---- envelopes and small helpers ----

    /** The NetworkResponse / NetworkResponseWithoutData body: status, message, data. */
    static JsonObject envelope(int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : Server.tree(data));
        return o;
    }

    static Server.Answer fail(int code, String message) { return new Server.Answer(code, envelope(code, message, null)); }

    static int toInt(String s) { try { return s == null ? 0 : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; } }
    static double toDouble(String s) { try { return s == null ? 0 : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; } }
    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static double num(JsonObject o, String k) { return toDouble(str(o, k)); }
    static boolean inRange(String date, String start, String end) {
        return date != null && (start == null || start.isEmpty() || date.compareTo(start) >= 0) && (end == null || end.isEmpty() || date.compareTo(end) <= 0);
    }
    static String today() { return LocalDate.now().toString(); }
    static List<JsonObject> list(JsonArray a) { List<JsonObject> l = new ArrayList<>(); for (JsonElement e : a) l.add(e.getAsJsonObject()); return l; }

    // ---- users and sessions ----

    public synchronized JsonObject login(JsonObject body) {
        String login = str(body, LoginKeys.EMAIL), password = str(body, LoginKeys.PASSWORD);
        for (User u : users) {
            if (login != null && (login.equalsIgnoreCase(u.email) || login.equalsIgnoreCase(u.username))) {
                if (!u.password.equals(password)) throw fail(400, "Invalid user authentication");
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                return envelope(200, "Login successful", LoginKeys.response(u, token));
            }
        }
        throw fail(400, "Invalid user authentication");
    }

    public User userForToken(String token) { return token == null ? null : sessions.get(token); }

    public JsonObject logout(String token) {
        sessions.remove(token);
        return envelope(200, "Logged out successfully", null);
    }

    public JsonObject registerPush(User u, String token) {
        if (token == null || token.isEmpty()) throw fail(400, "Device token missing");
        List<String> l = pushTokens.computeIfAbsent(u.username, k -> Collections.synchronizedList(new ArrayList<>()));
        if (!l.contains(token)) l.add(token);
        return envelope(200, "Device registered", "Device token registered");
    }

    // ---- images ----

    public String addMedia(Media m) {
        int id = newId();
        media.put(id, m);
        return baseUrl + "media/" + id;
    }

    public Media media(int id) { return media.get(id); }

    /** UploadImage_ISD_RM_Response: the image id and its url. */
    public JsonObject uploadResponse(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("id", toInt(url.substring(url.lastIndexOf('/') + 1)));
        o.addProperty("url", url);
        return o;
    }

    // ---- master data ----

    public JsonObject lookup(String name) { return envelope(200, "Loaded " + name, lookups.get(name)); }

    /** state name -> TempState {name, cities: city name -> {name, pincodes}}. */
    public JsonObject locations() {
        JsonObject out = new JsonObject();
        for (JsonObject s : list(states)) {
            JsonObject st = new JsonObject(), cities = new JsonObject();
            st.addProperty("name", str(s, "name"));
            for (JsonObject c : list(s.getAsJsonArray("cities"))) {
                JsonObject ct = new JsonObject();
                ct.addProperty("name", str(c, "name"));
                ct.add("pincodes", c.get("pincodes"));
                cities.add(str(c, "id"), ct);
            }
            st.add("cities", cities);
            out.add(str(s, "id"), st);
        }
        return envelope(200, "Locations loaded", out);
    }

    /** ISD_State list {id, name}. */
    public JsonArray states() {
        JsonArray a = new JsonArray();
        for (JsonObject s : list(states)) a.add(idName(s));
        return a;
    }

    /** ISD_City list of the state given by id or by name. */
    public JsonArray cities(String state) {
        for (JsonObject s : list(states)) {
            if (state.equals(str(s, "id")) || state.equalsIgnoreCase(str(s, "name"))) {
                JsonArray a = new JsonArray();
                for (JsonObject c : list(s.getAsJsonArray("cities"))) a.add(idName(c));
                return a;
            }
        }
        throw fail(404, "No such state: " + state);
    }

    private static JsonObject idName(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("id", o.get("id"));
        r.add("name", o.get("name"));
        return r;
    }

    // ---- stores ----

    JsonObject store(int id) {
        for (JsonObject s : list(stores)) if (toInt(str(s, "store_id")) == id) return s;
        return null;
    }

    JsonObject storeByIdOrSlug(String key) {
        for (JsonObject s : list(stores)) if (key.equals(str(s, "store_id")) || key.equals(str(s, "slug"))) return s;
        return null;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** By name (or id), by coordinates (within 10 km, nearest first) or by the executive's user name. */
    public synchronized JsonObject searchStores(String name, String lat, String lng, String rmName) {
        List<JsonObject> found = new ArrayList<>();
        if (name != null) {
            String q = name.trim().toLowerCase();
            for (JsonObject s : list(stores))
                if (str(s, "name").toLowerCase().contains(q) || q.equals(str(s, "store_id"))) found.add(StoreKeys.searchItem(s));
            return envelope(200, found.isEmpty() ? "No store found" : "Stores found", found);
        }
        if (lat != null && lng != null) {
            double la = toDouble(lat), ln = toDouble(lng);
            TreeMap<Double, JsonObject> near = new TreeMap<>();
            for (JsonObject s : list(stores)) {
                JsonObject loc = s.getAsJsonObject("location");
                double d = distanceKm(la, ln, num(loc, "lat"), num(loc, "lon"));
                if (d <= 10) near.put(d + near.size() * 1e-9, s);
            }
            found.addAll(near.values());
        } else if (rmName != null) {
            for (JsonObject s : list(stores)) if (rmName.equalsIgnoreCase(str(s, "rm"))) found.add(s);
        }
        return envelope(200, found.isEmpty() ? "No store found" : "Stores found", found);
    }

    public synchronized JsonObject storeDetail(String idOrSlug) {
        JsonObject s = storeByIdOrSlug(idOrSlug);
        if (s == null) throw fail(404, "No such store");
        return StoreKeys.detail(s);
    }

    /** The app's CreateStoreRequest marks fields it has not filled with this value. */
    static final String UNSET = "XXXXXXXXXX";

    /** Creates (slug null) or updates a store from a CreateStoreRequest; unfilled fields keep their value. */
    public synchronized JsonObject saveStore(User u, String slug, JsonObject req) {
        for (String k : new ArrayList<>(req.keySet())) if (UNSET.equals(str(req, k))) req.remove(k);
        JsonObject s;
        if (slug == null) {
            if (str(req, "name") == null || str(req, "name").trim().isEmpty()) return StoreKeys.creation(false, "Store name is needed");
            int id = newId();
            s = new JsonObject();
            s.addProperty("store_id", String.valueOf(id));
            s.addProperty("slug", str(req, "name").toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + id);
            s.addProperty("created_at", LocalDateTime.now().format(STAMP));
            s.addProperty("created_by", u.username);
            s.addProperty("rm", u.username);
            s.addProperty("active", true);
            s.addProperty("is_verified", false);
            stores.add(s);
        } else {
            s = storeByIdOrSlug(slug);
            if (s == null) return StoreKeys.creation(false, "No store with slug " + slug);
        }
        for (String k : new String[]{"name", "address", "locality", "landmark", "pincode", "state", "city", "owner", "email"})
            if (req.has(k) && !req.get(k).isJsonNull()) s.add(k, req.get(k));
        if (req.has("isDistributor") && req.get("isDistributor").getAsBoolean()) s.addProperty("store_type", "distributor");
        else if (req.has("isRetailer") && req.get("isRetailer").getAsBoolean()) s.addProperty("store_type", "retailer");
        if (req.has("location") && req.get("location").isJsonObject() && !UNSET.equals(str(req.getAsJsonObject("location"), "lat"))) {
            JsonObject loc = new JsonObject(), in = req.getAsJsonObject("location");
            loc.addProperty("lat", str(in, "lat"));
            loc.addProperty("lon", str(in, "lng"));
            s.add("location", loc);
        }
        if (req.has("phone_nos") && req.get("phone_nos").isJsonArray()) {
            JsonArray phones = new JsonArray();
            for (JsonObject p : list(req.getAsJsonArray("phone_nos"))) phones.add(str(p, "phone_number"));
            s.add("phoneNos", phones);
        }
        for (String k : new String[]{"image", "image_id", "contactPerson", "storeTiming", "categories", "general_details", "delivery_profile", "warehouse_details", "payment_details", "services", "agreement"})
            if (req.has(k)) s.add(k, req.get(k));
        s.addProperty("modified_by", u.username);
        s.addProperty("updated_at", LocalDateTime.now().format(STAMP));
        return StoreKeys.creation(true, slug == null ? "Store created successfully" : "Store updated successfully");
    }

    // ---- check-ins ----

    /** RM body (CheckInSubmitRequest) or ISD body (ISDCheckInSubmitRequest); success is status 201 in the body. */
    public synchronized JsonObject addCheckIn(User u, JsonObject req) {
        JsonObject c = CheckInKeys.record(req, u.storeId);
        JsonObject s = store(toInt(str(c, "store")));
        if (s == null) return envelope(404, "No such store", null);
        LocalDateTime now = LocalDateTime.now();
        c.addProperty("id", newId());
        c.addProperty("user", u.username);
        c.addProperty("store_name", str(s, "name"));
        c.addProperty("date", now.toLocalDate().toString());
        c.addProperty("time", now.format(TIME));
        c.addProperty("visited_timestamp", now.format(STAMP));
        checkIns.add(c);
        return envelope(201, "Checked in at " + str(s, "name"), null);
    }

    List<JsonObject> checkInsOf(String username, Integer store, String start, String end) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list(checkIns))
            if ((username == null || username.equals(str(c, "user"))) && (store == null || store == toInt(str(c, "store"))) && inRange(str(c, "date"), start, end)) l.add(c);
        return l;
    }

    /** date -> user name -> CheckInData of that user's check-ins on that date. */
    public synchronized JsonObject checkIns(User u, String start, String end) {
        Map<String, List<JsonObject>> byDate = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject c : checkInsOf(u.username, null, start, end)) byDate.computeIfAbsent(str(c, "date"), k -> new ArrayList<>()).add(c);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : byDate.entrySet()) {
            JsonObject perUser = new JsonObject();
            perUser.add(u.username, CheckInKeys.data(e.getKey(), e.getValue()));
            out.add(e.getKey(), perUser);
        }
        return envelope(200, byDate.isEmpty() ? "No check ins found" : "Check ins loaded", out);
    }

    /** [{store id: {no_of_visits, visit_history:[{store_id, date, time}]}}] over every user's check-ins at the store. */
    public synchronized JsonObject visitHistory(int store) {
        List<JsonObject> l = checkInsOf(null, store, null, null);
        JsonArray hist = new JsonArray();
        for (int i = l.size() - 1; i >= 0; i--) {
            JsonObject h = new JsonObject();
            h.addProperty("store_id", store);
            h.addProperty("date", str(l.get(i), "date"));
            h.addProperty("time", str(l.get(i), "time"));
            hist.add(h);
        }
        JsonObject v = new JsonObject(), entry = new JsonObject();
        v.addProperty("no_of_visits", l.size());
        v.add("visit_history", hist);
        entry.add(String.valueOf(store), v);
        JsonArray out = new JsonArray();
        out.add(entry);
        return envelope(200, "Visit history loaded", out);
    }

    /** RM_FollowUpsItem list: the user's check-ins whose follow-up falls on the date. */
    public synchronized JsonObject followUps(User u, String date) {
        JsonArray out = new JsonArray();
        String day = date == null || date.isEmpty() ? today() : date;
        for (JsonObject c : checkInsOf(u.username, null, null, null)) {
            if (!day.equals(str(c, "follow_up_date"))) continue;
            JsonObject f = c.deepCopy(), s = store(toInt(str(c, "store")));
            f.addProperty("store", str(c, "store"));
            f.addProperty("store_slug", s == null ? null : str(s, "slug"));
            f.addProperty("address", s == null ? null : str(s, "address"));
            f.addProperty("isCheckedIn", !checkInsOf(u.username, toInt(str(c, "store")), today(), today()).isEmpty());
            out.add(f);
        }
        return envelope(200, out.size() == 0 ? "No follow ups for " + day : "Follow ups loaded", out);
    }

    // ---- sales punches, summaries and kits ----

    JsonObject kit(String key) {
        for (JsonObject k : list(kits))
            if (key.equals(str(k, "id")) || key.equalsIgnoreCase(str(k, "activation_code"))) return k;
        return null;
    }

    /** SalesPunchRequest: each kit (kit id or serial = activation code) is sold once; its price counts in the summaries. */
    public synchronized JsonObject addPunch(User u, JsonObject req) {
        JsonObject p = req.deepCopy();
        int storeId = toInt(str(p, "store"));
        JsonObject s = store(storeId);
        if (s == null) return envelope(404, "No such store", null);
        JsonArray kitList = p.getAsJsonArray("kits");
        if (kitList == null || kitList.size() == 0) return envelope(400, "No kits to punch", null);
        JsonArray sold = new JsonArray();
        double amount = 0;
        for (JsonElement e : kitList) {
            String key = e.getAsString();
            JsonObject k = kit(key);
            if (k != null && num(k, "status") == KIT_SOLD) return envelope(409, "Kit " + key + " is already sold", null);
            for (JsonElement prev : sold) if (prev.getAsString().equalsIgnoreCase(key)) return envelope(409, "Kit " + key + " given twice", null);
            sold.add(k == null ? key : str(k, "activation_code"));
            amount += k == null ? 0 : num(k, "amount");
        }
        for (JsonElement e : kitList) { JsonObject k = kit(e.getAsString()); if (k != null) k.addProperty("status", KIT_SOLD); }
        p.addProperty("id", newId());
        p.addProperty("user", u.username);
        p.addProperty("store_name", str(s, "name"));
        p.addProperty("date", today());
        p.add("serials", sold);
        p.addProperty("amount", amount);
        punches.add(p);
        return envelope(200, sold.size() + " kit(s) punched at " + str(s, "name"), null);
    }

    static final int KIT_SOLD = 2;

    List<JsonObject> punchesOf(String username, Integer store, String start, String end) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : list(punches))
            if ((username == null || username.equals(str(p, "user"))) && (store == null || store == toInt(str(p, "store"))) && inRange(str(p, "date"), start, end)) l.add(p);
        return l;
    }

    /** SVC_PerformanceItem per month (yyyy-MM) for the last six months of the user's punches. */
    public synchronized JsonObject summary(User u) {
        Map<String, double[]> months = new LinkedHashMap<>();
        for (int i = 5; i >= 0; i--) months.put(LocalDate.now().minusMonths(i).toString().substring(0, 7), new double[2]);
        for (JsonObject p : punchesOf(u.username, null, null, null)) {
            double[] m = months.get(str(p, "date").substring(0, 7));
            if (m != null) { m[0] += p.getAsJsonArray("serials").size(); m[1] += num(p, "amount"); }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : months.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("month", e.getKey());
            o.addProperty("kits_sold", (int) e.getValue()[0]);
            o.addProperty("kits_sold_count", (int) e.getValue()[0]);
            o.addProperty("amount", e.getValue()[1]);
            out.add(o);
        }
        return envelope(200, "Summary loaded", out);
    }

    /** SVC_PerformanceItem: kits and value punched by the user in the range (all time without one), the store and today's serials. */
    public synchronized JsonObject salesData(User u, String start, String end) {
        int count = 0;
        double amount = 0;
        for (JsonObject p : punchesOf(u.username, null, start, end)) { count += p.getAsJsonArray("serials").size(); amount += num(p, "amount"); }
        JsonArray serials = new JsonArray();
        for (JsonObject p : punchesOf(u.username, null, today(), today())) serials.addAll(p.getAsJsonArray("serials"));
        List<JsonObject> todays = checkInsOf(u.username, null, today(), today());
        int storeId = todays.isEmpty() ? u.storeId : toInt(str(todays.get(todays.size() - 1), "store"));
        JsonObject s = store(storeId), o = new JsonObject();
        o.addProperty("kits_sold", count);
        o.addProperty("kits_sold_count", count);
        o.addProperty("amount", amount);
        o.addProperty("store_name", s == null ? null : str(s, "name"));
        o.addProperty("store_id", s == null ? null : str(s, "store_id"));
        o.add("serial_numbers", serials);
        return envelope(200, "Sales data loaded", o);
    }

    /** KitItemForStorePriceRange list: unsold kits of the store priced within [min, max] (max 0 = no upper bound). */
    public synchronized JsonObject warrantyList(int store, double min, double max) {
        JsonArray out = new JsonArray();
        for (JsonObject k : list(kits)) {
            double price = num(k, "amount");
            if (toInt(str(k, "store_id")) == store && num(k, "status") != KIT_SOLD && price >= min && (max <= 0 || price <= max)) out.add(k);
        }
        return envelope(200, out.size() == 0 ? "No kits in this price range" : "Kits loaded", out);
    }

    /** RM_StoreAnalyticsResponse from the store's punches, check-ins and unsold kits. */
    public synchronized JsonObject analytics(int store, String start, String end) {
        if (store(store) == null) throw fail(404, "No such store");
        int sold = 0, left = 0;
        double soldValue = 0, leftValue = 0;
        for (JsonObject p : punchesOf(null, store, start, end)) { sold += p.getAsJsonArray("serials").size(); soldValue += num(p, "amount"); }
        for (JsonObject k : list(kits))
            if (toInt(str(k, "store_id")) == store && num(k, "status") != KIT_SOLD) { left++; leftValue += num(k, "amount"); }
        JsonObject o = new JsonObject();
        o.addProperty("total_kits_sold", sold);
        o.addProperty("total_kit_sold_value", (int) Math.round(soldValue));
        o.addProperty("total_kits_left", left);
        o.addProperty("total_kits_left_value", (int) Math.round(leftValue));
        o.addProperty("total_visits", checkInsOf(null, store, start, end).size());
        return envelope(200, "Analytics loaded", o);
    }

    // ---- leads ----

    public synchronized JsonObject addLead(User u, JsonObject req) {
        JsonObject l = req.deepCopy();
        l.addProperty("id", newId());
        l.addProperty("user", u.username);
        l.addProperty("updated_at", LocalDateTime.now().format(STAMP));
        leads.add(l);
        return envelope(201, "Lead submitted", null);
    }

    /** The user's leads, filtered by the date each was taken when dates are given. */
    public synchronized JsonObject leads(User u, String start, String end) {
        JsonArray out = new JsonArray();
        for (JsonObject l : list(leads))
            if (u.username.equals(str(l, "user")) && inRange(str(l, "updated_at").substring(0, 10), start, end)) out.add(LeadKeys.item(l));
        return envelope(200, out.size() == 0 ? "No leads found" : "Leads loaded", out);
    }

    // ---- warranty kit sale ----

    /** Premium: price x yearly rate of the category x duration in weeks / 52, never below the category minimum. */
    public JsonObject premium(double price, int category, int weeks) {
        if (price <= 0 || weeks <= 0) throw fail(400, "Price and duration must be positive");
        JsonObject rate = premiumRates.getAsJsonObject(String.valueOf(category));
        if (rate == null) rate = premiumRates.getAsJsonObject("default");
        double premium = Math.max(num(rate, "minimum"), Math.round(price * num(rate, "yearly_percent") / 100.0 * weeks / 52.0));
        return envelope(200, "Premium calculated", KitKeys.premium(premium));
    }

    /** Upload_FinalSubmissionData: one sale per product serial number, with a price and a payment. */
    public synchronized JsonObject sellKit(User u, JsonObject req) {
        String serial = str(req, "serialnumber");
        if (serial == null || serial.trim().isEmpty() || num(req, "price") <= 0) return envelope(400, "Serial number and price are needed", null);
        for (JsonObject k : list(kitsSold)) if (serial.equalsIgnoreCase(str(k, "serialnumber"))) return envelope(409, "A kit is already sold for serial " + serial, null);
        JsonObject k = req.deepCopy();
        int id = newId();
        k.addProperty("id", id);
        k.addProperty("user", u.username);
        k.addProperty("created_date", today());
        kitsSold.add(k);
        return envelope(200, "Kit sold", KitKeys.submitted(k));
    }

    public synchronized JsonObject soldKit(int id) {
        for (JsonObject k : list(kitsSold)) if (toInt(str(k, "id")) == id) return envelope(200, "Kit loaded", KitKeys.detail(k));
        throw fail(404, "No such kit");
    }
}
