/*
 * Shows check-in history in a RecyclerView, one row per day: the date, followed by that day's
 * first check-in time, coloured by whether it falls before noon. updateCheckIns sorts the given
 * list by date, latest text first, copies it into the adapter's own list and redraws. Rows
 * alternate white and light grey backgrounds.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckInHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<CheckInData> checkIns = new ArrayList<>();
    private Context context;
    private final String TAG = "CheckInHistoryAdapter";

    public CheckInHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.check_in_history_item, parent, false);

        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.getItemViewType();
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;

        // Only the first entry of the day's history is used, and only when the history exists, is
        // non-empty and has a non-empty time. Its first two characters are read as the hour:
        // "09:15" gives 9, which is below 12, so the time shows green (#02923D); "14:05" gives 14,
        // so it shows red. Otherwise the time part is empty.
        String checkInTime = (checkIns.get(position).getCheckin_history() != null && checkIns.get(position).getCheckin_history().size() != 0 && !AppUtils.isEmpty(checkIns.get(position).getCheckin_history().get(0).getCheckin_time())) ?
                ((AppUtils.parseIntOrZero(checkIns.get(position).getCheckin_history().get(0).getCheckin_time().substring(0, 2))) < 12 ?
                        ("<font color=\"#02923D\">" + checkIns.get(position).getCheckin_history().get(0).getCheckin_time()+ "</font>") :
                        ("<font color=\"red\">" + checkIns.get(position).getCheckin_history().get(0).getCheckin_time()+ "</font>")) : "";

        // This is the same test as above, so the separator appears exactly when a time does; a row
        // with no time shows the date alone.
        String checkDetails = (checkIns.get(position).getCheckin_history() != null && checkIns.get(position).getCheckin_history().size() != 0 && !AppUtils.isEmpty(checkIns.get(position).getCheckin_history().get(0).getCheckin_time()))
                ? "  -  " + checkInTime : "";

        // Only the separator and the time are bold; the date stays plain.
        viewHolder.history_date.setText(Html.fromHtml(checkIns.get(position).getDate() + "<b>" + checkDetails + "</b>"));

        // Even positions are white and odd ones light grey, giving striped rows.
        if (position % 2 == 0)
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        else viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_lighter));

    }

    @Override
    public int getItemCount() {
        return checkIns.size();
    }

    public void updateCheckIns(List<CheckInData> checkIns) {
        // Sorts the caller's list in place, so the list passed in is reordered too.
        Collections.sort(checkIns, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                return compareByDate((CheckInData) obj1, (CheckInData) obj2);
            }

            public int compareByDate(CheckInData checkIn1, CheckInData checkIn2) {
                if (!AppUtils.isEmpty(checkIn1.getDate()) && !AppUtils.isEmpty(checkIn2.getDate())) {
                    // Descending by lowercased date text, compared character by character: "b"
                    // sorts before "a". Dates therefore come newest first only when their text
                    // order matches their time order. Entries with an empty date compare equal to
                    // everything.
                    return checkIn2.getDate().toLowerCase().compareTo(checkIn1.getDate().toLowerCase());
                } else return 0;
            }
        });
        this.checkIns.clear();
        this.checkIns.addAll(checkIns);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.history_date)
        AppCompatTextView history_date;

        public NormalViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, itemView);
        }
    }

}
