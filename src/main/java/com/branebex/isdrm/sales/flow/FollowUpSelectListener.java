/*
 * Callback that receives a follow-up item together with an int position.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;

public interface FollowUpSelectListener {
    void onFollowUpSelected(int position, RM_FollowUpsItem followUpsItem);
}
