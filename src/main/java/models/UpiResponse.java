package models;

import java.util.List;

/**
 * The gateway's payments of an order (ApiService.confirm), read by Gson.
 */
public class UpiResponse {
    public List<UpiTransaction> transactions;
}
