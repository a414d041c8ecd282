/*
 * Declares the Retrofit endpoints of the backend, most of them keyed by the user's token and often
 * a language code. Every endpoint except getModelCar is form-encoded, and every one except
 * deleteNotification is a POST. Plain methods return an RxJava Single, while suspend methods
 * return a Response that callers such as BaseApiResponse.safeApiCall inspect. The Factory
 * companion builds the implementation from a lenient Gson converter, an RxJava2 call adapter and
 * an OkHttp client with fixed timeouts. The base URL is read from SharedPreference when create
 * runs, so an instance keeps that URL even if the stored value changes later.
 */
package com.belvatra.md.data.network

import android.content.Context

import com.belvatra.md.domain.model.ModelCar
import com.belvatra.md.domain.model.contacts.Contacts
import com.belvatra.md.domain.model.history.HistoryData
import com.belvatra.md.domain.model.network.ResponseAPI
import com.belvatra.md.domain.model.network.ResponseListCreditCards
import com.belvatra.md.domain.model.parking.Parking
import com.belvatra.md.domain.model.pin.PinProperties
import com.belvatra.md.domain.model.profile.ReturnObjectEdit
import com.belvatra.md.domain.model.rfId.RfIdInfo
import com.belvatra.md.domain.model.status.StatusStation
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.domain.model.status.mail.ValidationMail
import com.belvatra.md.domain.model.terms.TermsAndCondition
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.domain.model.user.ResponseConfirm
import com.belvatra.md.until.SharedPreference
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.POST

interface APIService {

    /**
     * Methods returning Single send nothing until subscribed, and each new subscription makes a
     * new request.
     */
    @POST("api/api_url")
    @FormUrlEncoded
    fun checkBaseURL(@Field("token") token: String): Single<ResponseAPI>

    /**
     * Because it is suspend with a Response result, an HTTP error status does not throw, and the
     * caller checks isSuccessful. A network failure still throws. lang is "ro" when omitted.
     */
    @POST("api/get_info_user")
    @FormUrlEncoded
    suspend fun getUserInfo(
        @Field("token") token: String,
        @Field("lang") lang: String = "ro",
    ): Response<InfoUser>

    @POST("api/auth_confirm")
    @FormUrlEncoded
    fun confirmAccount(@FieldMap param: Map<String, String>): Single<ResponseConfirm>

    @POST("api/authorization")
    @FormUrlEncoded
    fun logIn(@FieldMap param: Map<String, String>): Single<InfoUser>

    @POST("api/edit_profile")
    @FormUrlEncoded
    fun editUser(@FieldMap param: Map<String, String>): Single<ReturnObjectEdit>

    @POST("api/edit_password")
    @FormUrlEncoded
    fun editPassword(@FieldMap param: Map<String, String>): Single<InfoUser>

    @POST("api/list_card")
    @FormUrlEncoded
    fun getListCreditCard(
        @Field("token") token: String,
        @Field("lang") lang: String = "ro",
    ): Single<ResponseListCreditCards>

    @POST("api/getauto")
    fun getModelCar(): Single<ModelCar>

    /**
     * The result is an untyped JsonObject, so callers read its fields by name.
     */
    @POST("api/registration")
    @FormUrlEncoded
    fun registerUser(@FieldMap param: Map<String, String>): Single<JsonObject>

    @POST("api/restore_password")
    @FormUrlEncoded
    fun restorePass(@Field("email") mail: String, @Field("lang") lang: String): Single<JsonObject>

    @POST("api/contacts")
    @FormUrlEncoded
    fun getContacts(@Field("token") token: String, @Field("lang") lang: String): Single<Contacts>

    @POST("api/get_statistics")
    @FormUrlEncoded
    fun getHistory(@FieldMap param: Map<String, String>): Single<HistoryData>

    @POST("api/get_stations")
    @FormUrlEncoded
    fun getPin(@Field("token") token: String, @Field("lang") lang: String): Single<PinProperties>

    @POST("api/get_rfid_cards")
    @FormUrlEncoded
    fun getCards(@Field("token") token: String, @Field("lang") lang: String): Single<RfIdInfo>

    @POST("api/socket/parking")
    @FormUrlEncoded
    fun infoParking(@Field("token") token: String): Single<Parking>

    @POST("api/socket/remote_start_transaction")
    @FormUrlEncoded
    fun startCharge(
        @Field("token") token: String, @Field("station_code") stationCode: String,
        @Field("connectorId") connectorId: String,
    ): Single<StatusStation>

    /**
     * Posts to the same remote_stop_transaction path as stopChargeV2, with the same three fields.
     */
    @POST("api/socket/remote_stop_transaction")
    @FormUrlEncoded
    fun stopCharge(
        @Field("token")
        token: String, @Field("station_code") stationCode: String, @Field("connectorId")
        connectorId: String,
    ): Single<StatusStation>

    @POST("api/socket/reserve_now")
    @FormUrlEncoded
    fun startReserve(
        @Field("token") token: String, @Field("station_code") stationCode: String,
        @Field("connectorId") connectorId: String,
    ): Single<StatusStation>

    /**
     * A suspend variant of stopCharge on the same endpoint, returning a Response instead of a
     * Single.
     */
    @POST("api/socket/remote_stop_transaction")
    @FormUrlEncoded
    suspend fun stopChargeV2(
        @Field("token")
        token: String, @Field("station_code") stationCode: String, @Field("connectorId")
        connectorId: String,
    ): Response<StatusStation>

    /**
     * Posts to the same reserve_now path with the same fields as startReserve.
     */
    @POST("api/socket/reserve_now")
    @FormUrlEncoded
    fun makeAReservation(
        @Field("token") token: String, @Field("station_code") stationCode: String,
        @Field("connectorId") connectorId: String,
    ): Single<StatusStation>

    /**
     * Unlike the other socket calls, this also sends reservationId alongside the station code and
     * connector.
     */
    @POST("api/socket/cancel_reservation")
    @FormUrlEncoded
    fun cancelReservation(
        @Field("token") token: String, @Field("station_code") stationCode: String,
        @Field("reservationId") reservationId: String, @Field("connectorId") connectorId: String,
    ): Single<StatusStation>

    /**
     * Posts caller-built fields to socket/trigger_message, and the reply is converted into a
     * StatusStation.
     */
    @POST("api/socket/trigger_message")
    @FormUrlEncoded
    fun getStatusStation(@FieldMap param: Map<String, String>): Single<StatusStation>

    /**
     * Sends an answer string with the token to socket/prepare, and the reply is converted by Gson
     * into DecodeData.
     */
    @POST("api/socket/prepare")
    @FormUrlEncoded
    fun decodeData(@Field("token") token: String, @Field("answer") answer: String): Single<DecodeData>

    /**
     * country goes out as an integer form field, and lang defaults to "ro".
     */
    @POST("api/info_page")
    @FormUrlEncoded
    fun getPrivacy(@Field("country") country: Int, @Field("lang") lang: String = "ro"): Single<TermsAndCondition>

    @POST("api/email_check")
    @FormUrlEncoded
    fun checkMail(@Field("email") email: String, @Field("lang") lang: String): Single<ValidationMail>

    /**
     * A suspend variant of checkMail on the same endpoint, returning a Response instead of a
     * Single.
     */
    @POST("api/email_check")
    @FormUrlEncoded
    suspend fun checkMail1(@Field("email") email: String, @Field("lang") lang: String): Response<ValidationMail>

    @POST("api/phone_check")
    @FormUrlEncoded
    fun checkPhone(@Field("phone") phone: String, @Field("lang") lang: String): Single<ValidationMail>

    /**
     * A suspend variant of checkPhone on the same endpoint, returning a Response instead of a
     * Single.
     */
    @POST("api/phone_check")
    @FormUrlEncoded
    suspend fun checkPhone1(@Field("phone") phone: String, @Field("lang") lang: String): Response<ValidationMail>

    @POST("api/get_subaccounts")
    @FormUrlEncoded
    fun getUserMaster(@Field("token") token: String, @Field("lang") lang: String): Single<InfoUser>

    /**
     * Registers a push device token together with its device type under the user's token.
     * Response<Any> means the body is not mapped to any model.
     */
    @POST("api/push/device")
    @FormUrlEncoded
    suspend fun sendToken(
        @Field("deviceToken") deviceToken: String,
        @Field("type") typeDevice: String,
        @Field("token") token: String,
    ): Response<Any>

    @HTTP(method = "DELETE", path = "api/push/device", hasBody = true)
    @FormUrlEncoded
    suspend fun deleteNotification(
        @Field("deviceToken", encoded = false) deviceToken: String,
        @Field("token", encoded = false) userToken: String,
    ): Response<Any>

    companion object Factory {
        // Each call builds a new Retrofit instance and a new client. Retrofit rejects a base URL
        // whose path does not end in a slash, so the stored value must have one.
        fun create(context: Context): APIService {

            // setLenient lets Gson accept loosely formed JSON in responses, and serializeNulls
            // writes null fields whenever Gson serializes.
            val gson = GsonBuilder()
                .setLenient()
                .serializeNulls()
                .create()

            // The RxJava2 adapter is what allows methods to return Single, while Retrofit handles
            // the suspend methods itself.
            return Retrofit.Builder()
                .client(getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(SharedPreference(context).getBaseURL())
                .build()
                .create(APIService::class.java)
        }


        // Each create call gets its own OkHttpClient, so APIService instances do not share
        // connection pools.
        private fun getClient(): OkHttpClient {
            val logging = HttpLoggingInterceptor()
            // At level NONE the interceptor passes traffic through without logging anything.
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Connecting times out after 40 seconds, and reading or writing after 60 seconds each.
            // A timeout fails the call with an IOException, which reaches a Single as an error and
            // is thrown from a suspend method.
            return OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build()
        }
    }
}
