package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * Response of the order history call; its callers read only the status.
 */
public class OrderModel extends ERespond {
}
