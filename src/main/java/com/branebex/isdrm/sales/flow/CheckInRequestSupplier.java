/*
 * Supplies a check-in submit request whenever a caller asks for one.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;

public interface CheckInRequestSupplier {
    CheckInSubmitRequest getCheckInRequest();
}
