package api;

import com.google.gson.JsonObject;

import app.model.GatewayResponse;
import models.UpiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The payment gateway: the orders API (Basic auth), the payments of an order (confirm) and the
 * Imbpay payment request (on Imbpay's own base URL).
 */
public interface ApiService {
    @GET("orders/{id}/payments")
    Call<UpiResponse> confirm(@Header("Authorization") String authorization, @Path("id") String orderId);

    @POST("orders")
    Call<JsonObject> createRazorpayOrder(@Header("Authorization") String authorization, @Body JsonObject body);

    @FormUrlEncoded
    @POST("imbpay/create")
    Call<GatewayResponse> createGatewayPayment(@Field("mobile") String mobile, @Field("key") String gatewayKey, @Field("amount") String amount, @Field("txn_id") String txnId, @Field("success_url") String successUrl, @Field("name") String name, @Field("remark") String remark);
}
