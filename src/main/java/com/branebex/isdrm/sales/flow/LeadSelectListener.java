/*
 * Callback that receives the lead list item data that was chosen.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;

public interface LeadSelectListener {
    void onLeadSelected(LeadListItemData leadListItemData);
}
