package app.model;

/**
 * The Imbpay gateway's reply to a payment request (ApiService.createGatewayPayment), read by Gson.
 */
public class GatewayResponse {
    public String status, msg, payment_url;
}
