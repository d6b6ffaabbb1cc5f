/*
 * Lists sales leads in a RecyclerView, showing each lead's name, mobile number and whether they
 * are interested in Assure, and reports taps to a LeadSelectListener. updateLeads replaces the
 * whole list. A row's click handler is set once when the row is created; it looks up the row's
 * current position and passes that lead on. LeadComparator orders leads by purchase date, oldest
 * or latest first, or by interest.
 */
package com.branebex.isdrm.sales.adapters;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.LeadSelectListener;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("ALL")
public class AssureLeadsRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private CommonHelper helper;
    /**
     * Package-visible backing list; updateLeads refills it in place rather than reassigning it.
     */
    ArrayList<LeadListItemData> leads = new ArrayList<>();
    private LeadSelectListener leadListener;
    private final String TAG = "AssureLeadsRcvAdapter";

    public AssureLeadsRcvAdapter(LeadSelectListener leadSelectListener, CommonHelper helper) {
        this.leadListener = leadSelectListener;
        this.helper = helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.assure_leads_item, parent, false);

        final NormalViewHolder normalViewHolder = new NormalViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, because holders are reused
                // and rows can move. NO_POSITION is returned while a row is being removed or an
                // update has not yet been laid out, and such taps are ignored.
                int position = normalViewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onLeadClicked(position);
                }
            }
        });

        return normalViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.getItemViewType();
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;
        viewHolder.customer.setText(leads.get(position).getFirstname() + " " + leads.get(position).getLastname());
        // Concatenation with an empty string makes this a text value, whatever type getMobile
        // returns.
        viewHolder.contact.setText("" + leads.get(position).getMobile());
        // Renders "Interested for Assure - " followed by a bold YES or NO.
        viewHolder.interested_assure.setText(Html.fromHtml("Interested for Assure - <b>" + (leads.get(position).isCustomer_interest() ? "YES" : "NO") + "</b>"));
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    public void updateLeads(List<LeadListItemData> leads) {
        // Shown in the order given: the caller has already sorted by the chosen option.
        // Contents are copied, so later changes to the caller's list are not shown until this is
        // called again.
        this.leads.clear();
        this.leads.addAll(leads);
        notifyDataSetChanged();
    }

    private void onLeadClicked(int position) {
        // The listener given to the constructor must be non-null; it receives the list's own lead
        // object.
        leadListener.onLeadSelected(leads.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.customer)
        AppCompatTextView customer;
        @BindView(R.id.contact)
        AppCompatTextView contact;
        @BindView(R.id.interested_assure)
        AppCompatTextView interested_assure;

        public NormalViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Raw Comparator over LeadListItemData. The sort code picks the rule: OLDEST_FIRST and
     * LATEST_FIRST order by purchase date, and any other value orders by interest.
     */
    public static class LeadComparator implements Comparator {
        private int sort;

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareLeads((LeadListItemData) obj1, (LeadListItemData) obj2);
        }

        public LeadComparator(int sort) {
            this.sort = sort;
        }

        public int compareLeads(LeadListItemData lead1, LeadListItemData lead2) {
            // If either lead lacks a purchase date, the pair counts as equal, so no rule applies
            // to it, not even the interest one.
            if (lead1.getProduct_purchased_on() != null && lead2.getProduct_purchased_on() != null) {
                switch (sort) {
                    case SpinnerItem.OLDEST_FIRST:
                        // Ascending by purchase value, using its own compareTo.
                        return lead1.getProduct_purchased_on().compareTo(lead2.getProduct_purchased_on());

                    case SpinnerItem.LATEST_FIRST:
                        // The arguments are swapped to reverse the order, so the latest purchase
                        // comes first.
                        return lead2.getProduct_purchased_on().compareTo(lead1.getProduct_purchased_on());

                    default:
                        // Interested leads come first. If lead1 is not interested and lead2 is,
                        // this gives 1 - 0 = 1, placing lead1 after lead2; two leads with the same
                        // answer give 0.
                        return (lead2.isCustomer_interest() ? 1 : 0) - (lead1.isCustomer_interest() ? 1 : 0);
                }
            } else return 0;
        }

    }

}
