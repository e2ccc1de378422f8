/*
 * Declares the Retrofit endpoints that RetroFitClientAccessor turns into working clients through
 * getCandidateClient and getCandidateWithToken. Each method returns an unexecuted Call that must
 * be run with execute or enqueue, once per instance; its JSON body is mapped by Gson to the named
 * model, except ResponseBody methods, which give back the raw body. Ids fill {placeholders},
 * @Query values become URL parameters, @Field values go in a form-encoded body and @Part values in
 * a multipart body. Several methods share one endpoint and differ only in which optional fields or
 * files they send, so callers pick the variant that matches the data they hold.
 */
package com.telnorel.haryana.candidate.network;

import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.AppVersionResponse;
import com.telnorel.haryana.candidate.candidate_records.models.AllJoinedTeamMemberResponse;
import com.telnorel.haryana.candidate.candidate_records.models.AssemblyLevelResponse;
import com.telnorel.haryana.candidate.candidate_records.models.AssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinResponse;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMeResponse;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.CandidateProfile;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.CandidateNews;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.StateAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.CandidateInterview;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_profile.CandidateLogin;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.CandidateEvent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt.FooterAdvtResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.liveresult.LiveResult;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroCandidateInterface {
    /**
     * Sends an empty POST; because the path starts with '/', Retrofit resolves it from the host
     * root and drops any path segment in the base URL, unlike the paths below that lack the slash.
     */
    @POST("/api/remote/login/ems")
    Call<VerifyResponse> autoLogin();

    /**
     * Overload of the bodiless autoLogin above: posts id and the jwt argument as the form fields
     * "id" and "value", and returns a CandidateLogin instead of a VerifyResponse.
     */
    @FormUrlEncoded
    @POST("/api/auto/login")
    Call<CandidateLogin> autoLogin(@Field("id") String id , @Field("value") String jwt);

    /**
     * The int is written straight into {id}; encoded = true skips URL escaping, which changes
     * nothing for digits. The same pattern holds for the four delete calls that follow.
     */
    @POST("api/news/delete/{id}")
    Call<UpdateResponse> deleteNews(@Path(value = "id", encoded = true) int candidateId);

    @POST("api/event/delete/{id}")
    Call<UpdateResponse> deleteEvent(@Path(value = "id", encoded = true) int candidateId);

    @POST("api/interview/delete/{id}")
    Call<UpdateResponse> deleteInterView(@Path(value = "id", encoded = true) int candidateId);

    @POST("api/teamjoin/delete/{id}")
    Call<UpdateResponse> deleteTeamJoinRequest(@Path(value = "id", encoded = true) int candidateId);

    @POST("api/writeme/delete/{id}")
    Call<UpdateResponse> deleteSuggestion(@Path(value = "id", encoded = true) int candidateId);

    @Multipart
    @POST("api/candidate/news/post")
    Call<UpdateResponse> postNewsRequest(@Part("title") RequestBody title,
                                         @Part("news") RequestBody news,
                                         @Part MultipartBody.Part imageFile);

    /**
     * Same endpoint as postNewsRequest but sends only the two text parts, for a post without an
     * image.
     */
    @Multipart
    @POST("api/candidate/news/post")
    Call<UpdateResponse> postNewsRequestWithoutText(@Part("title") RequestBody title,
                                                    @Part("news") RequestBody news);

    /**
     * Same endpoint again, with a video_id text part in place of a file.
     */
    @Multipart
    @POST("api/candidate/news/post")
    Call<UpdateResponse> postNewsRequestYoutube(@Part("title") RequestBody title,
                                                @Part("news") RequestBody news,
                                                @Part("video_id") RequestBody videoId);

    /**
     * Multipart event post; each text value must be wrapped in a RequestBody by the caller, and
     * the unnamed imageFile part carries its own form name.
     */
    @Multipart
    @POST("api/candidate/event/submit")
    Call<UpdateResponse> postEventRequest(@Part("title") RequestBody title,
                                         @Part("location") RequestBody location,
                                         @Part("date") RequestBody date,
                                         @Part("time") RequestBody time,
                                         @Part("desciption") RequestBody describe,
                                         @Part MultipartBody.Part imageFile);

    /**
     * Same event endpoint without the file part; the parameter names differ from the part names,
     * but the server sees only the part names in the annotations.
     */
    @Multipart
    @POST("api/candidate/event/submit")
    Call<UpdateResponse> postEventRequestWithoutImage(@Part("title") RequestBody title,
                                                @Part("location") RequestBody event_location,
                                                @Part("date") RequestBody event_date,
                                                @Part("time") RequestBody event_time,
                                                @Part("desciption") RequestBody news);

    /**
     * Form-encoded rather than multipart, so plain Strings are sent directly with no RequestBody
     * wrapping.
     */
    @FormUrlEncoded
    @POST("api/post/interview")
    Call<UpdateResponse> postInterviewRequestYoutube(@Field("title") String title,
                                                @Field("video_id") String videoId);

    /**
     * GET with the candidate id in the path; the reply is parsed as CandidateInterview.
     */
    @GET("api/candidate/interview/{user_id}")
    Call<CandidateInterview> getCandidateInterviews(@Path(value = "user_id",encoded = true) int candidateId);

    @GET("api/writeme/get/{user_id}")
    Call<WriteMeResponse> getCandidateWriteMe(@Path(value = "user_id", encoded = true) int candidateId);

    /**
     * Combines a path id with a query parameter, so a request takes the form
     * api/results/nextmla/12?state=3 for assemblyId 12 and state 3.
     */
    @GET("api/results/nextmla/{user_assembly}")
    Call<LiveResult> getCandidateLiveResults(@Path(value = "user_assembly", encoded = true) int assemblyId,@Query("state") int state);

    @GET("api/teamjoin/get/{user_id}")
    Call<AllJoinedTeamMemberResponse> getCandidateTeamMember(@Path(value = "user_id", encoded = true) int candidateId);

    @GET("api/events/user/{user_id}")
    Call<CandidateEvent> getCandidateEvents(@Path(value = "user_id", encoded = true) int candidateId);

    @GET("api/posts/user/{user_id}")
    Call<CandidateNews> getCandidateNews(@Path(value = "user_id", encoded = true) int candidateId);

    @GET("api/candidate/profile/{user_id}")
    Call<CandidateProfile> getCandidateProfile(@Path(value = "user_id", encoded = true) int candidateId);

    /**
     * Takes no path id; the state is sent only as the ?state= parameter.
     */
    @GET("api/assembly")
    Call<StateAssemblyResponse> getAssemblyList(@Query("state") int state);

    /**
     * Shares the api/assembly/{user_assembly} path with getVillageListByAssembly; this form sends
     * no state parameter and parses the reply as AssemblyResponse.
     */
    @GET("api/assembly/{user_assembly}")
    Call<AssemblyResponse> getCandidateAllVillages(@Path(value = "user_assembly", encoded = true) int assemblyId);

    /**
     * Same path as getCandidateAllVillages but adds ?state= and parses the reply as
     * VillageAssemblyResponse, so the two calls can map the same endpoint's JSON onto different
     * models.
     */
    @GET("api/assembly/{user_assembly}")
    Call<VillageAssemblyResponse> getVillageListByAssembly(@Path(value = "user_assembly", encoded = true) int assemblyId, @Query("state") int state);

    /**
     * The candidate id is sent as a query parameter, not a path segment.
     */
    @GET("api/get/footer/banner")
    Call<FooterAdvtResponse> getAdvtFooterBanners(@Query(value = "candidate_id", encoded = true) int candidateId);

    /**
     * This path has no api/ prefix and resolves directly under the base URL.
     */
    @GET("get/candidate/lower/levels/{user_id}")
    Call<AssemblyLevelResponse> getAssemblyInformation(@Path(value = "user_id", encoded = true) int candidateId);

    /**
     * The fixed query upgraded=v2 is written into the path string, so Retrofit sends it with every
     * call and the caller supplies only the id.
     */
    @GET("api/resend/otp/{id}?upgraded=v2")
    Call<ResponseBody> requestResendFarmerOtp(@Path( value = "id", encoded = true) int farmerId);

    /**
     * Same resend path without the fixed query; ResponseBody skips Gson, so the caller must read
     * and close the raw body itself.
     */
    @GET("api/resend/otp/{id}")
    Call<ResponseBody> requestResendOtp(@Path( value = "id", encoded = true) int candidate);

    /**
     * Every text field is a RequestBody part and the photo is an unnamed MultipartBody.Part; the
     * reply is parsed as TeamJoinResponse.
     */
    @Multipart
    @POST("/api/farmer/registration")
    Call<TeamJoinResponse> farmerRegisteration(@Part("name") RequestBody name,
                                               @Part("father_name") RequestBody father,
                                               @Part("dob") RequestBody dob,
                                               @Part("gender") RequestBody gender,
                                               @Part("assembly_id") RequestBody assembly,
                                               @Part("village_id") RequestBody village,
                                               @Part("address") RequestBody address,
                                               @Part("mobile") RequestBody mobile,
                                               @Part MultipartBody.Part imageFile);

    /**
     * Same registration endpoint with the eight text parts and no photo part.
     */
    @Multipart
    @POST("/api/farmer/registration")
    Call<TeamJoinResponse> farmerRegisterationWithoutPhoto(@Part("name") RequestBody name,
                                               @Part("father_name") RequestBody father,
                                               @Part("dob") RequestBody dob,
                                               @Part("gender") RequestBody gender,
                                               @Part("assembly_id") RequestBody assembly,
                                               @Part("village_id") RequestBody village,
                                               @Part("address") RequestBody address,
                                               @Part("mobile") RequestBody mobile);

    /**
     * Posts the id and the code as form fields otp_id and otp.
     */
    @FormUrlEncoded
    @POST("/api/farmer/complete/registration")
    Call<VerifyResponse> validateFarmerRegisteration(@Field("otp_id") int farmerId, @Field("otp") String otp);

    /**
     * Mobile and password are sent as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/api/login")
    Call<CandidateLogin> validateLogin(@Field("mobile") String mobile,@Field("password") String password);


    /**
     * Relative path without api/, so it resolves directly under the base URL; the package name
     * goes as a form field.
     */
    @FormUrlEncoded
    @POST("get/app/version/info")
    Call<AppVersionResponse> getAppVersionInfo(@Field("app_package_name") String appPackageName);

    /**
     * The candidate id fills the path, and the remaining values go as form fields; a null String
     * argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/write/{user_id}")
    Call<WriteMePostResponse> postWriteToMe(@Path( value = "user_id", encoded = true) int candidateId,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("msg") String msg,
                                            @Field("assembly") int assemblyId,
                                            @Field("sendToken") int publicIssue);


    /**
     * Same endpoint and fields as postWriteToMe plus one extra publicIssue form field.
     */
    @FormUrlEncoded
    @POST("api/write/{user_id}")
    Call<WriteMePostResponse> postPublicIssue(@Path( value = "user_id", encoded = true) int candidateId,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("msg") String msg,
                                            @Field("assembly") int assemblyId,
                                            @Field("sendToken") int publicIssue,
                                            @Field("publicIssue") String publicIssueVal);

    /**
     * Sends every team-join value as its own named form field.
     */
    @FormUrlEncoded
    @POST("api/team-join/{user_id}")
    Call<TeamJoinResponse> postTeamJoinRequest(@Path( value = "user_id", encoded = true)int uid,
                                               @Field("name") String name,
                                               @Field("father") String father,
                                               @Field("mobile") String mobile,
                                               @Field("dob") String dob,
                                               @Field("address") String address,
                                               @Field("like") String like,
                                               @Field("agree") int agree,
                                               @Field("gender") String gender,
                                               @Field("voter_id") String voterId);

    /**
     * Overload of postTeamJoinRequest that sends each map entry as a form field; Retrofit rejects
     * a null key or value in the map with an IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("api/team-join/{user_id}")
    Call<TeamJoinResponse> postTeamJoinRequest(@Path( value = "user_id", encoded = true)int uid,
                                               @FieldMap Map<String,String> fields);

    /**
     * Both values are ints and go as form fields id and token.
     */
    @FormUrlEncoded
    @POST("api/team/verify")
    Call<VerifyResponse> postTeamJoinVerify(@Field("id") int uid,
                                            @Field("token") int token);

    /**
     * Like postTeamJoinVerify, but also sends token_id.
     */
    @FormUrlEncoded
    @POST("api/writeme/verify")
    Call<VerifyResponse> postWriteToMeVerify(@Field("id") int uid,
                                             @Field("token_id") int tokenId,
                                             @Field("token") int token);

    /**
     * The whole payload is one String field named "sync", so the caller must serialise it first;
     * the reply comes back unparsed as ResponseBody.
     */
    @FormUrlEncoded
    @POST("api/contact/sync/native")
    Call<ResponseBody>  syncContacts(@Field("sync") String jsonNumbers);

    /**
     * A GET whose only input is the event id in the path; the reply is parsed as UpdateResponse.
     */
    @GET("api/event/user/view/{id}")
    Call<UpdateResponse> updateEventViewCount(@Path(value = "id", encoded = true) int eventId);

    /**
     * Form-encoded profile update for calls that carry no files; every value is a String field,
     * and any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/profile/post/{id}")
    Call<UpdateResponse> updateCandidateProfile(@Path( value = "id", encoded = true)int uid,
                                                @Field("name") String name,
                                                @Field("dob") String dob,
                                                @Field("services") String services,
                                                @Field("political") String political,
                                                @Field("instagram") String instagram,
                                                @Field("email") String email,
                                                @Field("website") String website,
                                                @Field("facebook") String facebook,
                                                @Field("twitter") String twitter,
                                                @Field("assembly") String assembly,
                                                @Field("present_party") String presentParty,
                                                @Field("mobile") String mobile);


    /**
     * Same endpoint and twelve fields as updateCandidateProfile, but multipart so that the unnamed
     * upImage part can ride along.
     */
    @Multipart
    @POST("api/profile/post/{id}")
    Call<UpdateResponse> updateCandidateProfileWithImage(@Path( value = "id", encoded = true) int uid,
                                                         @Part("name") RequestBody name,
                                                         @Part("dob") RequestBody dob,
                                                         @Part("services") RequestBody services,
                                                         @Part("political") RequestBody political,
                                                         @Part("instagram") RequestBody instagram,
                                                         @Part("email") RequestBody email,
                                                         @Part("website") RequestBody website,
                                                         @Part("facebook") RequestBody facebook,
                                                         @Part("twitter") RequestBody twitter,
                                                         @Part("assembly") RequestBody assembly,
                                                         @Part("present_party") RequestBody presentParty,
                                                         @Part("mobile") RequestBody mobile,
                                                         @Part MultipartBody.Part upImage);

    /**
     * Multipart variant carrying upBanner as its only file part.
     */
    @Multipart
    @POST("api/profile/post/{id}")
    Call<UpdateResponse> updateCandidateProfileWithBanner(@Path( value = "id", encoded = true) int uid,
                                                @Part("name") RequestBody name,
                                                @Part("dob") RequestBody dob,
                                                @Part("services") RequestBody services,
                                                @Part("political") RequestBody political,
                                                @Part("instagram") RequestBody instagram,
                                                @Part("email") RequestBody email,
                                                @Part("website") RequestBody website,
                                                @Part("facebook") RequestBody facebook,
                                                @Part("twitter") RequestBody twitter,
                                                @Part("assembly") RequestBody assembly,
                                                @Part("present_party") RequestBody presentParty,
                                                @Part("mobile") RequestBody mobile,
                                                @Part MultipartBody.Part upBanner);

    /**
     * Multipart variant carrying both file parts; upImage is added first and upBanner second.
     */
    @Multipart
    @POST("api/profile/post/{id}")
    Call<UpdateResponse> updateCandidateProfileWithImageBanner(@Path( value = "id", encoded = true) int uid,
                                                @Part("name") RequestBody name,
                                                @Part("dob") RequestBody dob,
                                                @Part("services") RequestBody services,
                                                @Part("political") RequestBody political,
                                                @Part("instagram") RequestBody instagram,
                                                @Part("email") RequestBody email,
                                                @Part("website") RequestBody website,
                                                @Part("facebook") RequestBody facebook,
                                                @Part("twitter") RequestBody twitter,
                                                @Part("assembly") RequestBody assembly,
                                                @Part("present_party") RequestBody presentParty,
                                                @Part("mobile") RequestBody mobile,
                                                @Part MultipartBody.Part upImage,
                                                @Part MultipartBody.Part upBanner);
}
