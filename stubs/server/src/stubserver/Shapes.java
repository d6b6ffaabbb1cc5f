// Replacement of the app's server for tests and the start: the JSON shapes of the app's pojos (their @SerializedName keys).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Maps between the records the server holds and the keys of the app's request and response pojos. */
final class Shapes {
    private Shapes() { }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    /** LoginRequest in, LoginResponse out. */
    static final class LoginKeys {
        static final String EMAIL = "email", PASSWORD = "password";

        static JsonObject response(Db.User u, String token) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("username", u.username);
            o.addProperty("first_name", u.firstname);
            o.addProperty("last_name", u.lastname);
            o.addProperty("email", u.email);
            o.addProperty("role", u.role);
            o.addProperty("token", token);
            return o;
        }
    }

    /** StoreSearchResponse, GetStoreDetailResponse and NetworkResponseForStoreCreation from a held store. */
    static final class StoreKeys {
        static JsonObject searchItem(JsonObject s) {
            JsonObject o = copy(s, "name");
            o.addProperty("store_id", Db.toInt(Db.str(s, "store_id")));
            return o;
        }

        static JsonObject detail(JsonObject s) {
            JsonObject o = copy(s, "store_id", "slug", "name", "address", "state", "city", "pincode", "email");
            JsonArray phones = new JsonArray();
            if (s.has("phoneNos")) for (JsonElement p : s.getAsJsonArray("phoneNos")) {
                JsonObject n = new JsonObject();
                n.add("phone_number", p);
                phones.add(n);
            }
            o.add("phone_nos", phones);
            if (s.has("payment_details")) o.add("payment_details", s.get("payment_details"));
            return o;
        }

        static JsonObject creation(boolean ok, String action) {
            JsonObject o = new JsonObject();
            o.addProperty("status", ok);
            o.addProperty("action", action);
            return o;
        }
    }

    /** CheckInSubmitRequest (RM, names the store) / ISDCheckInSubmitRequest (image, latitude, longitude) in, CheckInData out. */
    static final class CheckInKeys {
        static JsonObject record(JsonObject req, int defaultStore) {
            JsonObject c = req.deepCopy();
            if (!c.has("store") || Db.toInt(Db.str(c, "store")) == 0) c.addProperty("store", defaultStore);
            return c;
        }

        static JsonObject data(String date, List<JsonObject> checkIns) {
            JsonObject o = new JsonObject();
            o.addProperty("date", date);
            java.util.Set<String> stores = new java.util.HashSet<>();
            for (JsonObject c : checkIns) stores.add(Db.str(c, "store"));
            o.addProperty("store_count", stores.size());
            JsonArray hist = new JsonArray();
            for (JsonObject c : checkIns) {
                JsonObject h = copy(c, "store_name", "latitude", "longitude");
                h.addProperty("store_id", Db.str(c, "store"));
                h.addProperty("checkin_time", Db.str(c, "time"));
                hist.add(h);
            }
            o.add("checkin_history", hist);
            return o;
        }
    }

    /** LeadListItemData out (a LeadSubmitRequest is kept as sent). */
    static final class LeadKeys {
        static JsonObject item(JsonObject lead) {
            JsonObject o = copy(lead, "firstname", "lastname", "mobile", "email", "address", "state", "city", "product_category",
                    "product_model", "product_purchased_on", "image", "updated_at");
            o.addProperty("customer_interest", Db.num(lead, "customer_interest") != 0);
            return o;
        }
    }

    /** CalcPremiumResponse, FinalKitSubmitResponse and SoldKitDetail. */
    static final class KitKeys {
        static JsonObject premium(double premium) {
            JsonObject o = new JsonObject();
            o.addProperty("premium", premium);
            return o;
        }

        /** FinalKitSubmitResponse: the id of the stored sale. */
        static JsonObject submitted(JsonObject kit) {
            return copy(kit, "id");
        }

        /** SoldKitDetail: the product of a stored Upload_FinalSubmissionData. */
        static JsonObject detail(JsonObject kit) {
            JsonObject o = new JsonObject();
            o.add("product", copy(kit, "id", "category", "brand", "model", "purchasedate", "serialnumber", "invoiceimage", "price"));
            return o;
        }
    }
}
