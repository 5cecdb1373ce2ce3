package com.dravotia.saratnine.point;

/**
 * One withdraw request of the withdraw history (ResponseHandler 16).
 */
public class WithdrawItem {
    public String request_amount, request_number, bank_name, ac_holder_name, ac_number, ifsc, insert_data, request_status, payment_method;
}
