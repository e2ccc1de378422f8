/*
 * Declares the HTTP endpoints of the election-management backend as a Retrofit service interface,
 * which Retrofit.create turns into a proxy whose methods each build one request from their
 * annotations and arguments. Every method returns a Call that sends nothing until execute or
 * enqueue runs, and each Call can run only once, so retries need clone. Relative paths resolve
 * against the base URL of the Retrofit instance that created the proxy. Responses are parsed into
 * the declared model types by that instance's converters, except Call<ResponseBody>, which hands
 * back the raw bytes. Several paths are declared more than once with different parameter sets or
 * result types, so the chosen method decides which form keys and parsing apply.
 */
package com.telnorel.haryana.candidate.network;

import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.BoothwisePollingResultResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.pending_profile.PendingProfilesResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.summary.TargetSummaryResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.BasicVoterInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.EmployeeInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.EmployeeItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.MobileInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.WorkerListResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.AppSettingsResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChatAllUsers;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChatIDByUser;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.RegisterAgentRequest;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamActiveStatusResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamCurrentStatusTypeResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.AssemblyMgntLevel;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserProfileResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.block_agents.BlockAgentsResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.reponsibility.ResponsibilityOptions;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.VolunteerResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.commontask.CommonTaskItemsResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.response.SocialMediaItemsResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.postdata.PostDataBundle;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.BroadCategoryResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.LoginResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.SubmitResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.OverViewResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.SurveyResultsResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.GroundReportResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.LeadGenResponseData;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallContactResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisterAgentsResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.requestmaterial.RequestMaterialResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult.SingleSurveyResultResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info.UserDetailInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.models.AssemblyLevelResponse;
import com.telnorel.haryana.candidate.candidate_records.models.BoothIncharges;
import com.telnorel.haryana.candidate.candidate_records.models.CandidateSWResponse;
import com.telnorel.haryana.candidate.candidate_records.models.FeedbackResponse;
import com.telnorel.haryana.candidate.candidate_records.models.HofResponse;
import com.telnorel.haryana.candidate.candidate_records.models.LeadDetailsResponse;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.models.fdbkCallHistory.FdbkCallHistoryResponse;
import com.telnorel.haryana.candidate.candidate_records.models.villagebyassembly.VillageByAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.BasicRecordInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.MessagesByChatId;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PollStatus;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListPage;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status.ActionStatusResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.BoothListResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.StateAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageListAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.WardListResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.EmsAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin.EmsLoginResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.follower.FollowerResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth.MappedVillageBoothResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth.VillagebyAsseblyResponse;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.CandidateSurveyModel;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey.HomeSurveyResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroAgentInterface {

    /**
     * Plain GET with no parameters; the result is parsed into PollStatus, which
     * getBlockInchargeSelectedBoothPollStatus also uses for its per-booth path.
     */
    @GET("emsapi/get/vote/status/counter")
    Call<PollStatus> getVoterStatus();

    /**
     * Sends four form pairs; ints go as decimal text, so token 4821 with id 7 becomes
     * token=4821&token_id=…&type=…&id=7. A null type is left out of the body, while the ints are
     * always sent because primitives cannot be null.
     */
    @FormUrlEncoded
    @POST("signup/booth/incharge/verify")
    Call<VerifyResponse> postSignupVerify(@Field("token") int token,
                                          @Field("token_id") int token_id,
                                          @Field("type") String type,
                                          @Field("id") int id);

    /**
     * Same four form keys as postSignupVerify but posted to the volunteer signup path, so a caller
     * picks the endpoint by choosing the method, not by any argument.
     */
    @FormUrlEncoded
    @POST("emsapi/volunteer/complete/signup")
    Call<VerifyResponse> postVolunteerSignupVerify(@Field("token") int token,
                                                   @Field("token_id") int token_id,
                                                   @Field("type") String type,
                                                   @Field("id") int id);

    /**
     * GET that returns only an UpdateResponse; the synced entries themselves are read through
     * getMisscallContactList.
     */
    @GET("emsapi/get/misscall/sync")
    Call<UpdateResponse> synchMisscallContactList();

    /**
     * Returns the list as MisscallContactResponse; it takes no paging or filter arguments, so the
     * server decides how much comes back.
     */
    @GET("emsapi/get/misscall/sync/list")
    Call<MisscallContactResponse> getMisscallContactList();

    /**
     * Seven form keys; null Strings are skipped by Retrofit rather than sent empty, so a null
     * remarks produces no remarks key at all. out_of_scope is an int and is always present.
     */
    @FormUrlEncoded
    @POST("emsapi/misscall/fdbk/sync")
    Call<UpdateResponse> updateMisscallMapperInfo(@Field("assembly_id") int assembly_id,
                                                  @Field("village_id") int village_id,
                                                  @Field("mobile_no") String mobile_no,
                                                  @Field("name") String name,
                                                  @Field("patron") String patron,
                                                  @Field("remarks") String remarks,
                                                  @Field("out_of_scope") int out_of_scope);

    /**
     * The Java parameter id goes out under the form key user_id, unlike the signup verifications,
     * which send it as id.
     */
    @FormUrlEncoded
    @POST("forget/password/verify")
    Call<VerifyResponse> postForgetVerify(@Field("token") int token,
                                          @Field("token_id") int token_id,
                                          @Field("type") String type,
                                          @Field("user_id") int id);

    /**
     * One of three methods posting to jwtLogin; this one sends only username and password and
     * parses the reply as EmsLoginResponse. The candidate_id argument travels as username.
     */
    @FormUrlEncoded
    @POST("jwtLogin")
    Call<EmsLoginResponse> validateEmsLogin(@Field("username") String candidate_id,
                                            @Field("password") String password);

    /**
     * Same path and keys as validateEmsLogin plus login_with_otp; if that argument is null
     * Retrofit drops the key and the request matches validateEmsLogin exactly.
     */
    @FormUrlEncoded
    @POST("jwtLogin")
    Call<EmsLoginResponse> validateEmsLoginOtp(@Field("username") String candidate_id,
                                               @Field("password") String password,
                                               @Field("login_with_otp") String login_with_otp);

    /**
     * Here token is a String, while the signup and password verifications declare it as int, so
     * the text passes through unchanged, leading zeros included.
     */
    @FormUrlEncoded
    @POST("emsapi/complete/two/step/authentication")
    Call<EmsLoginResponse> post2WayAuthVerify(@Field("token") String token,
                                              @Field("token_id") int token_id,
                                              @Field("user_id") int id);

    @POST("register/fcm/login")
    @FormUrlEncoded
    Call<ResponseBody> updateUserFcmRegId(@Field("reg_id") String reg_id);

    /**
     * Per-booth variant of getVoterStatus; it sends no booth id, so any booth selection has to be
     * known to the server already.
     */
    @GET("emsapi/get/vote/status/counter/by/booth")
    Call<PollStatus> getBlockInchargeSelectedBoothPollStatus();

    /**
     * The int fills {village_id}; village 42 gives GET emsapi/get/booth/by/village/42.
     * encoded=true makes no difference for digits.
     */
    @GET("emsapi/get/booth/by/village/{village_id}")
    Call<BoothListResponse> getBoothByVillage(@Path(value = "village_id", encoded = true) int village_id);

    /**
     * Same path-substitution pattern as getBoothByVillage, with the booth id in the last segment
     * and the wards parsed as WardListResponse.
     */
    @GET("emsapi/get/ward/by/booth/{booth_id}")
    Call<WardListResponse> getWardByBooth(@Path(value = "booth_id", encoded = true) int booth_id);

    /**
     * Shares WardListResponse with getWardByBooth but sits outside the emsapi prefix, at
     * get/assembly/wards/{assembly_id}.
     */
    @GET("get/assembly/wards/{assembly_id}")
    Call<WardListResponse> getAssemblyWards(@Path(value = "assembly_id", encoded = true) int assembly_id);

    /**
     * Returns VillageListAssemblyResponse; getVillagesOfAssembly reaches a different path with the
     * same id and parses a different model.
     */
    @GET("emsapi/get/villages/{assembly_id}")
    Call<VillageListAssemblyResponse> getVillagesByAssembly(@Path(value = "assembly_id", encoded = true) int assembly_id);


    /**
     * Result left as a raw ResponseBody, so the caller must read and parse the body itself and
     * close it when done.
     */
    @GET("get/assignable/booths/{agent_id}")
    Call<ResponseBody> getAssignableBooths(@Path(value = "agent_id", encoded = true) int agent_id);


    /**
     * GET on the booth incharge list whose reply is parsed as BoothIncharges; the method name and
     * the path describe it differently, and the path is what decides the request.
     */
    @GET("emsapi/booth/incharge/list")
    Call<BoothIncharges> getAllChatUsers();

    /**
     * Parameterless GET parsed into VolunteerResponse.
     */
    @GET("emsapi/get/volunteers")
    Call<VolunteerResponse> getAllVolunteerUsers();

    /**
     * Shares the RegisterAgentRequest model with getVolunteerByAgents, so both lists are read
     * through the same fields.
     */
    @GET("emsapi/get/booth/incharge/by/village")
    Call<RegisterAgentRequest> getAllAgentsUsers();

    /**
     * Same result model as getAllAgentsUsers, on the volunteer-by-agent path.
     */
    @GET("emsapi/get/volunteer/incharge/by/agent")
    Call<RegisterAgentRequest> getVolunteerByAgents();

    /**
     * Parameterless GET whose block context is not in the request, parsed as BlockAgentsResponse.
     */
    @GET("emsapi/get/booth/incharge/by/block")
    Call<BlockAgentsResponse> getUserByBlockInfo();

    /**
     * Shares RegisterAgentsResponse with getAllUnapprovedVolunteersUsers, so one parsing path can
     * serve both lists.
     */
    @GET("emsapi/get/unapproved/booth/agents")
    Call<RegisterAgentsResponse> getAllUnapprovedAgentsUsers();

    /**
     * Volunteer counterpart of getAllUnapprovedAgentsUsers with the same result model.
     */
    @GET("emsapi/get/unapproved/volunteers")
    Call<RegisterAgentsResponse> getAllUnapprovedVolunteersUsers();

    @POST("emsapi/get/update/requests")
    Call<PendingProfilesResponse> getPendingUserProfileUpdates(@Query("type") String type);

    /**
     * reqId is sent under req_id; status is an int, so 0 is sent as status=0 rather than left out.
     */
    @FormUrlEncoded
    @POST("emsapi/update/profile/request")
    Call<UpdateResponse> updateProfileRequests(@Field("req_id") int reqId,
                                               @Field("rejected_msg") String rejected_msg,
                                               @Field("status") int status);


    /**
     * The agent id goes into the URL and the rest into the body: agent 15 with approve 1 gives
     * POST emsapi/approve/booth/incharge/15 with remark=…&approve=1.
     */
    @FormUrlEncoded
    @POST("emsapi/approve/booth/incharge/{agent_id}")
    Call<UpdateResponse> updateApprovaleAgentRequest(@Path(value = "agent_id", encoded = true) int agent_id,
                                                     @Field("remark") String remark,
                                                     @Field("approve") int approve);

    /**
     * The parameter named agent_id fills the {volunteer_id} segment; otherwise the request has the
     * same shape as updateApprovaleAgentRequest.
     */
    @FormUrlEncoded
    @POST("emsapi/approve/volunteer/{volunteer_id}")
    Call<UpdateResponse> updateApprovaleVolunteerRequst(@Path(value = "volunteer_id", encoded = true) int agent_id,
                                                        @Field("remark") String remark,
                                                        @Field("approve") int approve);

    /**
     * Returns counts only; the paged lists below fetch the members behind them.
     */
    @GET("emsapi/get/users/active/status/count")
    Call<TeamActiveStatusResponse> getTeamActiveStatus();

    /**
     * page is appended as ?page=N; the three status lists differ only in their last path segment
     * and share TeamCurrentStatusTypeResponse.
     */
    @GET("emsapi/get/users/active/status/all")
    Call<TeamCurrentStatusTypeResponse> getTeamActiveStatusByTypeAll(@Query(value = "page", encoded = true) int page);

    /**
     * Same paging and model as getTeamActiveStatusByTypeAll, on the active path.
     */
    @GET("emsapi/get/users/active/status/active")
    Call<TeamCurrentStatusTypeResponse> getTeamActiveStatusByType(@Query(value = "page", encoded = true) int page);

    /**
     * Same paging and model, on the inactive path.
     */
    @GET("emsapi/get/users/active/status/inactive")
    Call<TeamCurrentStatusTypeResponse> getTeamInActiveStatusByType(@Query(value = "page", encoded = true) int page);


    /**
     * Takes no assembly id and parses into VillagebyAsseblyResponse, a different class from the
     * VillageByAssemblyResponse that getVillagesOfAssembly returns.
     */
    @GET("emsapi/get/villages/by/assembly")
    Call<VillagebyAsseblyResponse> getVillageOfCandidateAssembly();

    /**
     * Adds the assembly id as a path segment under the same base path as
     * getVillageOfCandidateAssembly.
     */
    @GET("emsapi/get/villages/by/assembly/{assembly_id}")
    Call<VillageByAssemblyResponse> getVillagesOfAssembly(@Path(value = "assembly_id", encoded = true) int assembly_id);

    /**
     * Both social-message methods parse into SocialMediaItemsResponse but hit different paths,
     * media/messages here and messages in getAllSocialMessages.
     */
    @GET("emsapi/get/social/media/messages")
    Call<SocialMediaItemsResponse> getAllSocialMessagesStatus();

    /**
     * Same model as getAllSocialMessagesStatus, read from the shorter path.
     */
    @GET("emsapi/get/social/messages")
    Call<SocialMediaItemsResponse> getAllSocialMessages();

    /**
     * The leading slash makes the path resolve from the host root, dropping any path segments of
     * the base URL. Because post_id is a String with encoded=true, a slash inside it stays and
     * adds another path segment.
     */
    @GET("/emsapi/social/message/visited/{post_id}")
    Call<UpdateResponse> updateSeenMessageCount(@Path(value = "post_id", encoded = true) String post_id);

    /**
     * Declared as POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("emsapi/daily/update/report")
    Call<UpdateResponse> getDailyUpdateReport();

    /**
     * Shares chat/send with processChatting; the two differ only in the form key that carries the
     * first argument, reciepent_id here and chat_id there.
     */
    @FormUrlEncoded
    @POST("chat/send")
    Call<ResponseBody> initChat(@Field("reciepent_id") String chat_id,
                                @Field("msg") String msg);

    /**
     * Sends chat_id and msg to the same endpoint as initChat; a null msg would be omitted from the
     * body.
     */
    @FormUrlEncoded
    @POST("chat/send")
    Call<ResponseBody> processChatting(@Field("chat_id") String chat_id,
                                       @Field("msg") String msg);

    /**
     * POST with no parameters, so the body is empty.
     */
    @POST("chat/all")
    Call<ChatAllUsers> getAllPreviouseChatByUser();

    /**
     * The thread is chosen only by chat_id in the form body and comes back as MessagesByChatId.
     */
    @FormUrlEncoded
    @POST("chat/get/thread")
    Call<MessagesByChatId> getAllChatMessagesByChatId(@Field("chat_id") String chat_id);

    /**
     * Raw ResponseBody result; the caller needs to close it even when the content is ignored.
     */
    @FormUrlEncoded
    @POST("chat/update/seen")
    Call<ResponseBody> updateMessageSeen(@Field("chat_id") String chat_id);

    /**
     * Leading slash: resolved from the host root, not appended to the base URL's path.
     */
    @GET("/emsapi/get/chats/{user_id}")
    Call<ChatIDByUser> getChatIdByUserId(@Path(value = "user_id", encoded = true) int user_id);

    /**
     * Twenty form keys. The six ints are always sent, even as 0, while null Strings are dropped,
     * so clearing a text field requires sending an empty string rather than null.
     */
    @FormUrlEncoded
    @POST("update/booth/incharge")
    Call<WriteMePostResponse> updateAgentProfile(@Field("candidate_id") int candidate_id,
                                                 @Field("assembly_id") int assembly_id,
                                                 @Field("zone") int zone,
                                                 @Field("block") int block,
                                                 @Field("village") int village,
                                                 @Field("booth") int booth,
                                                 @Field("name") String name,
                                                 @Field("fname") String fname,
                                                 @Field("voter_id") String voter_id,
                                                 @Field("dob") String dob,
                                                 @Field("ref_name") String ref_name,
                                                 @Field("ref_mobile") String ref_mobile,
                                                 @Field("mobile") String mobile,
                                                 @Field("mobile_2") String mobile_2,
                                                 @Field("facebook") String facebook,
                                                 @Field("instagram") String instagram,
                                                 @Field("email") String email,
                                                 @Field("twitter") String twitter,
                                                 @Field("whatsapp") String whatsapp,
                                                 @Field("address") String address
    );


    /**
     * Nine-key signup; signupAgentSelfRegister posts to the same path with one extra self_register
     * key.
     */
    @FormUrlEncoded
    @POST("signup/booth/incharge")
    Call<WriteMePostResponse> signupAgent(@Field("candidate_id") int candidate_id,
                                          @Field("assembly_id") int assembly_id,
                                          @Field("zone") int zone,
                                          @Field("block") int block,
                                          @Field("village") int village,
                                          @Field("booth") int booth,
                                          @Field("name") String name,
                                          @Field("mobile") String mobile,
                                          @Field("voter_id") String voter_id
    );


    /**
     * The mobile argument travels as reg_mobile alongside the int candidate_id.
     */
    @FormUrlEncoded
    @POST("forget/password/request")
    Call<WriteMePostResponse> forgetPasswordRequest(@Field("candidate_id") int candidate_id,
                                                    @Field("reg_mobile") String mobile
    );

    /**
     * Identical to signupAgent plus self_register, which as an int is always present in the body.
     */
    @FormUrlEncoded
    @POST("signup/booth/incharge")
    Call<WriteMePostResponse> signupAgentSelfRegister(@Field("candidate_id") int candidate_id,
                                                      @Field("assembly_id") int assembly_id,
                                                      @Field("zone") int zone,
                                                      @Field("block") int block,
                                                      @Field("village") int village,
                                                      @Field("booth") int booth,
                                                      @Field("name") String name,
                                                      @Field("mobile") String mobile,
                                                      @Field("voter_id") String voter_id,
                                                      @Field("self_register") int self_register

    );

    /**
     * The int parameter named email fills {user_id}; this path has no emsapi prefix, unlike the v2
     * lookup below.
     */
    @GET("get/candidate/lower/levels/{user_id}")
    Call<AssemblyLevelResponse> getAssemblyInformation(@Path(value = "user_id", encoded = true) int email);

    /**
     * v2 of the lower-levels lookup under emsapi; it parses into the same AssemblyLevelResponse as
     * getAssemblyInformation.
     */
    @GET("emsapi/get/candidate/lower/levels/v2/{user_id}")
    Call<AssemblyLevelResponse> getParliamentaryInformation(@Path(value = "user_id", encoded = true) int candidate_id);


    /**
     * Third jwtLogin variant; it sends the same username and password keys as validateEmsLogin but
     * parses the reply into CandidateSWResponse.
     */
    @FormUrlEncoded
    @POST("jwtLogin")
    Call<CandidateSWResponse> validateCandidateLogin(@Field("username") String email,
                                                     @Field("password") String password);


    /**
     * The argument named email is sent under the key mobile, and this v2 path takes token_id,
     * while requestResendOtp sends token to the v1 path.
     */
    @FormUrlEncoded
    @POST("emsapi/resend/otp/v2")
    Call<UpdateResponse> requestOpenResendOtp(@Field("mobile") String email, @Field("token_id") int token_id);


    /**
     * No-argument overload, sent as POST to emsapi/fetch/profile and parsed as
     * UserProfileResponse.
     */
    @POST("emsapi/fetch/profile")
    Call<UserProfileResponse> getUserProfileInfo();

    /**
     * Overload picked when an int is passed: a GET on a different path that returns
     * UserDetailInfoResponse.
     */
    @GET("emsapi/get/user/info/{user_id}")
    Call<UserDetailInfoResponse> getUserProfileInfo(@Path(value = "user_id", encoded = true) int user_id);

    @Multipart
    @POST("emsapi/update/profile")
    Call<ResponseBody> updateProfileData(@Part MultipartBody.Part image,
                                         @Part("name") RequestBody name,
                                         @Part("patron") RequestBody patron,
                                         @Part("dob") RequestBody dob,
                                         @Part("gender") RequestBody gender,
                                         @Part("mobile2") RequestBody mobile2,
                                         @Part("email") RequestBody email,
                                         @Part("facebook") RequestBody facebook,
                                         @Part("twitter") RequestBody twitter,
                                         @Part("instagram") RequestBody instagram,
                                         @Part("whatsapp") RequestBody whatsapp,
                                         @Part("address") RequestBody address,
                                         @Part("party_office_address") RequestBody party_office_address,
                                         @Part("reference") RequestBody reference,
                                         @Part("voter_id") RequestBody voter_id,
                                         @Part("reference_name") RequestBody reference_name,
                                         @Part("reference_number") RequestBody reference_number);

    /**
     * Same path and sixteen named parts as updateProfileData, without the image part.
     */
    @Multipart
    @POST("emsapi/update/profile")
    Call<ResponseBody> updateProfileDataWoImage(
            @Part("name") RequestBody name,
            @Part("patron") RequestBody patron,
            @Part("dob") RequestBody dob,
            @Part("gender") RequestBody gender,
            @Part("mobile2") RequestBody mobile2,
            @Part("email") RequestBody email,
            @Part("facebook") RequestBody facebook,
            @Part("twitter") RequestBody twitter,
            @Part("instagram") RequestBody instagram,
            @Part("whatsapp") RequestBody whatsapp,
            @Part("address") RequestBody address,
            @Part("party_office_address") RequestBody party_office_address,
            @Part("reference") RequestBody reference,
            @Part("voter_id") RequestBody voter_id,
            @Part("reference_name") RequestBody reference_name,
            @Part("reference_number") RequestBody reference_number);

    /**
     * Sends exactly the parts of updateProfileData to the same path but parses the reply as
     * UpdateResponse instead of leaving it raw.
     */
    @Multipart
    @POST("emsapi/update/profile")
    Call<UpdateResponse> updateVolunteerProfileData(@Part MultipartBody.Part image,
                                                    @Part("name") RequestBody name,
                                                    @Part("patron") RequestBody patron,
                                                    @Part("dob") RequestBody dob,
                                                    @Part("gender") RequestBody gender,
                                                    @Part("mobile2") RequestBody mobile2,
                                                    @Part("email") RequestBody email,
                                                    @Part("facebook") RequestBody facebook,
                                                    @Part("twitter") RequestBody twitter,
                                                    @Part("instagram") RequestBody instagram,
                                                    @Part("whatsapp") RequestBody whatsapp,
                                                    @Part("address") RequestBody address,
                                                    @Part("party_office_address") RequestBody party_office_address,
                                                    @Part("reference") RequestBody reference,
                                                    @Part("voter_id") RequestBody voter_id,
                                                    @Part("reference_name") RequestBody reference_name,
                                                    @Part("reference_number") RequestBody reference_number);

    /**
     * Image-less form of updateVolunteerProfileData, parsed as UpdateResponse.
     */
    @Multipart
    @POST("emsapi/update/profile")
    Call<UpdateResponse> updateVolunteerProfileDataWoImage(
            @Part("name") RequestBody name,
            @Part("patron") RequestBody patron,
            @Part("dob") RequestBody dob,
            @Part("gender") RequestBody gender,
            @Part("mobile2") RequestBody mobile2,
            @Part("email") RequestBody email,
            @Part("facebook") RequestBody facebook,
            @Part("twitter") RequestBody twitter,
            @Part("instagram") RequestBody instagram,
            @Part("whatsapp") RequestBody whatsapp,
            @Part("address") RequestBody address,
            @Part("party_office_address") RequestBody party_office_address,
            @Part("reference") RequestBody reference,
            @Part("voter_id") RequestBody voter_id,
            @Part("reference_name") RequestBody reference_name,
            @Part("reference_number") RequestBody reference_number);

    /**
     * Retrofit expands the list into one pair per element: agent 5 with [3, 7] gives
     * agent_id=5&booth_ids[]=3&booth_ids[]=7. Null elements are skipped; an empty list sends only
     * agent_id.
     */
    @POST("emsapi/assign/booths")
    @FormUrlEncoded
    Call<UpdateResponse> postNewAssignBooths(@Field("agent_id") int agentId,
                                             @Field("booth_ids[]") ArrayList<Integer> selected_data);

    /**
     * Form-encoded variant of registerAgentRequest; coordinates go as the caller's own strings and
     * booth_ids[] expands one pair per id.
     */
    @FormUrlEncoded
    @POST("emsapi/post/booth/incharge/by/village")
    Call<VerifyResponse> registerAgentRequestWoPhoto(
            @Field("name") String name,
            @Field("patron") String patron,
            @Field("mobile") String mobile,
            @Field("voter_id") String voter_id,
            @Field("dob") String dob,
            @Field("gender") String gender,
            @Field("lat") String lat,
            @Field("lon") String lon,
            @Field("booth_ids[]") ArrayList<Integer> booth_ids);

    /**
     * Same shape as registerAgentRequestWoPhoto but posts to the volunteer path and expands
     * responsibility_id[] instead of booth ids.
     */
    @POST("emsapi/post/volunteer/incharge/by/booth")
    @FormUrlEncoded
    Call<VerifyResponse> registerVolunteerRequestWOImage(
            @Field("name") String name,
            @Field("patron") String patron,
            @Field("mobile") String mobile,
            @Field("voter_id") String voter_id,
            @Field("dob") String dob,
            @Field("gender") String gender,
            @Field("lat") String lat,
            @Field("lon") String lon,
            @Field("responsibility_id[]") ArrayList<Integer> responsibility_id);


    /**
     * Eleven-argument overload with an idproof part; parts are written in parameter order. Each
     * Integer in booth_ids becomes its own part named booth_ids[], converted by the Retrofit
     * instance's request-body converter.
     */
    @Multipart
    @POST("emsapi/post/booth/incharge/by/village")
    Call<VerifyResponse> registerAgentRequest(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part idproof,
            @Part("name") RequestBody name,
            @Part("patron") RequestBody patron,
            @Part("mobile") RequestBody mobile,
            @Part("voter_id") RequestBody voter_id,
            @Part("dob") RequestBody dob,
            @Part("gender") RequestBody gender,
            @Part("lat") RequestBody lat,
            @Part("lon") RequestBody lon,
            @Part("booth_ids[]") ArrayList<Integer> booth_ids);

    /**
     * Ten-argument overload without idproof; Java chooses between the two registerAgentRequest
     * methods by argument count.
     */
    @Multipart
    @POST("emsapi/post/booth/incharge/by/village")
    Call<VerifyResponse> registerAgentRequest(
            @Part MultipartBody.Part image,
            @Part("name") RequestBody name,
            @Part("patron") RequestBody patron,
            @Part("mobile") RequestBody mobile,
            @Part("voter_id") RequestBody voter_id,
            @Part("dob") RequestBody dob,
            @Part("gender") RequestBody gender,
            @Part("lat") RequestBody lat,
            @Part("lon") RequestBody lon,
            @Part("booth_ids[]") ArrayList<Integer> booth_ids);


    /**
     * Volunteer analogue of the eleven-argument registerAgentRequest, listing responsibility ids
     * instead of booth ids.
     */
    @Multipart
    @POST("emsapi/post/volunteer/incharge/by/booth")
    Call<VerifyResponse> registerVolunteerRequest(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part idproof,
            @Part("name") RequestBody name,
            @Part("patron") RequestBody patron,
            @Part("mobile") RequestBody mobile,
            @Part("voter_id") RequestBody voter_id,
            @Part("dob") RequestBody dob,
            @Part("gender") RequestBody gender,
            @Part("lat") RequestBody lat,
            @Part("lon") RequestBody lon,
            @Part("responsibility_id[]") ArrayList<Integer> responsibility_id);

    /**
     * Overload without the idproof part, selected by its ten arguments.
     */
    @Multipart
    @POST("emsapi/post/volunteer/incharge/by/booth")
    Call<VerifyResponse> registerVolunteerRequest(
            @Part MultipartBody.Part image,
            @Part("name") RequestBody name,
            @Part("patron") RequestBody patron,
            @Part("mobile") RequestBody mobile,
            @Part("voter_id") RequestBody voter_id,
            @Part("dob") RequestBody dob,
            @Part("gender") RequestBody gender,
            @Part("lat") RequestBody lat,
            @Part("lon") RequestBody lon,
            @Part("responsibility_id[]") ArrayList<Integer> responsibility_id);

    /**
     * Parameterless GET parsed into ResponsibilityOptions.
     */
    @GET("emsapi/get/volunteers/responsiblities")
    Call<ResponsibilityOptions> getVolunteerResponsibility();


    /**
     * v1 resend: mobile plus an int token, with a raw ResponseBody reply, unlike
     * requestOpenResendOtp, which sends token_id and parses UpdateResponse.
     */
    @FormUrlEncoded
    @POST("emsapi/resend/otp")
    Call<ResponseBody> requestResendOtp(@Field("mobile") String email, @Field("token") int token);

    /**
     * Shares CommonTaskItemsResponse with getOfficeExecutiveTask; only the path differs.
     */
    @GET("emsapi/get/local/promoter/task")
    Call<CommonTaskItemsResponse> getLocalPromoterTask();

    /**
     * Same model as getLocalPromoterTask on its own path.
     */
    @GET("emsapi/get/office/executive/task")
    Call<CommonTaskItemsResponse> getOfficeExecutiveTask();

    /**
     * Each map entry becomes one form pair. A null key or value makes Retrofit throw
     * IllegalArgumentException while building the request, so absent fields must be removed, not
     * set to null.
     */
    @FormUrlEncoded
    @POST("emsapi/update/voter")
    Call<UpdateResponse> postData(@FieldMap Map<String, String> params);

    /**
     * Same FieldMap rules as postData, posted to the add-voter path.
     */
    @FormUrlEncoded
    @POST("emsapi/add/voter")
    Call<UpdateResponse> postNewVoterData(@FieldMap Map<String, String> params);

    /**
     * Shares the search path with getVoterInVillageArea; the scope key is booth_id here and
     * fk_village_id there.
     */
    @FormUrlEncoded
    @POST("emsapi/custom/search/voters")
    Call<VoterListPage> getVoterHavingInfo(@Field("search") String search,
                                           @Field("booth_id") int booth_id);

    /**
     * Same search path and result as getVoterHavingInfo, scoped by fk_village_id.
     */
    @FormUrlEncoded
    @POST("emsapi/custom/search/voters")
    Call<VoterListPage> getVoterInVillageArea(@Field("search") String search,
                                              @Field("fk_village_id") int fk_village_id);


    /**
     * No emsapi prefix; state 6 gives GET get/various?state_id=6.
     */
    @GET("get/various")
    Call<BasicRecordInfo> getVotersProperty(@Query("state_id") int state_id);

    /**
     * Eight String form keys; mobileNo goes out as voter_mobile_no, and any null argument is
     * omitted.
     */
    @FormUrlEncoded
    @POST("emsapi/post/feedback/call")
    Call<UpdateResponse> postCallFeedback(@Field("voter_id") String voter_id,
                                          @Field("voter_mobile_no") String mobileNo,
                                          @Field("fbk_type") String fbk_type,
                                          @Field("custom_fbk") String custom_fbk,
                                          @Field("time_duration") String time_duration,
                                          @Field("recording_name") String recording_name,
                                          @Field("call_time") String call_time,
                                          @Field("agent_mobile") String agent_mobile);

    /**
     * One of three register/fcm methods; this is the only one that parses the reply, as
     * UpdateResponse, and it sends eight keys.
     */
    @FormUrlEncoded
    @POST("register/fcm")
    Call<UpdateResponse> postFCMRegSignupIdServer(@Field("reg_id") String regId,
                                                  @Field("nextmla_user_id") int nextmla_user_id,
                                                  @Field("candidate_id") int candidate_id,
                                                  @Field("name") String name,
                                                  @Field("mobile") String mobile,
                                                  @Field("assembly_id") int assembly_id,
                                                  @Field("assembly_name") String assembly_name,
                                                  @Field("uuid") String uuid);

    /**
     * Sends just reg_id to register/fcm and returns the raw body.
     */
    @FormUrlEncoded
    @POST("register/fcm")
    Call<ResponseBody> postFCMRegIDToServer(@Field("reg_id") String reg_id);

    /**
     * reg_id plus the two int ids, which are always present in the body.
     */
    @FormUrlEncoded
    @POST("register/fcm")
    Call<ResponseBody> postFCMRegIDToServerByApp(@Field("reg_id") String reg_id,
                                                 @Field("nextmla_user_id") int nextmla_user_id,
                                                 @Field("candidate_id") int candidate_id);

    /**
     * mobileNo is sent under voter_mobile_no, matching postCallFeedback, so both calls name the
     * voter with the same pair of keys.
     */
    @FormUrlEncoded
    @POST("emsapi/get/feedback/call/history")
    Call<FdbkCallHistoryResponse> getFeedbackCallHistory(@Field("voter_id") String voter_id,
                                                         @Field("voter_mobile_no") String mobileNo);

    /**
     * Leading slash resolves from the host root; the reply is parsed as ChatIDByUser, the same
     * model as getChatIdByUserId.
     */
    @GET("/get/user/infos/{user_id}")
    Call<ChatIDByUser> getAllUsersInfo(@Path(value = "user_id", encoded = true) int user_id);


    /**
     * v2 search with two fixed keys; getVotersInVillage reaches the same path with arbitrary keys
     * from a map.
     */
    @FormUrlEncoded
    @POST("emsapi/custom/search/voters/v2")
    Call<BasicVoterInfoResponse> getVotersForMappingWithWorker(@Field("search_by") String search_by,
                                                               @Field("query") String query);

    /**
     * FieldMap form of the v2 search; a null key or value throws when the request is built.
     */
    @FormUrlEncoded
    @POST("emsapi/custom/search/voters/v2")
    Call<BasicVoterInfoResponse> getVotersInVillage(@FieldMap Map<String, String> params);

    /**
     * Without encoded=true, reserved characters in voterId are percent-encoded, so a slash becomes
     * %2F and stays inside one segment.
     */
    @GET("emsapi/get/related/voters/{voter_id}")
    Call<BasicVoterInfoResponse> getMappedVoterWithWorker(@Path(value = "voter_id") String voterId);

    /**
     * Parameterless GET that reuses BasicVoterInfoResponse, the model of the voter searches.
     */
    @GET("emsapi/get/worker")
    Call<BasicVoterInfoResponse> getWorkers();

    /**
     * POST with only a page query, so the body is empty: page 2 gives
     * emsapi/get/worker/marker?page=2.
     */
    @POST("emsapi/get/worker/marker")
    Call<WorkerListResponse> getMarkerWorkers(@Query(value = "page", encoded = true) int page);

    /**
     * page goes in the URL and villageId in the form body of the same marker path as
     * getMarkerWorkers.
     */
    @FormUrlEncoded
    @POST("emsapi/get/worker/marker")
    Call<WorkerListResponse> getMarkerByVillageWorkers(@Query(value = "page", encoded = true) int page,
                                                       @Field("villageId") String villageId);

    /**
     * GET with page in the query, parsed into the WorkerListResponse used by the marker lists.
     */
    @GET("emsapi/get/political/influencers")
    Call<WorkerListResponse> getStrongHold(@Query(value = "page", encoded = true) int page);



    /**
     * First of three calls to emsapi/post/worker/marker: a multipart upload keyed by voter_id.
     */
    @Multipart
    @POST("emsapi/post/worker/marker")
    Call<UpdateResponse> updateWorkerProfileData(@Part MultipartBody.Part image,
                                                 @Part("voter_id") RequestBody voterId);

    /**
     * Same multipart path, but the identifier part is named id, even though the parameter is
     * voterId.
     */
    @Multipart
    @POST("emsapi/post/worker/marker")
    Call<UpdateResponse> updateInfluencerProfileData(@Part MultipartBody.Part image,
                                                     @Part("id") RequestBody voterId);

    /**
     * Form-encoded call to the marker path. With Retrofit's default string conversion doubles use
     * Double.toString, so 28.5 is sent as 28.5 and 0.0001 as 1.0E-4.
     */
    @FormUrlEncoded
    @POST("emsapi/post/worker/marker")
    Call<UpdateResponse> updateWorkerHouseLocation(@Field("voter_id") String voterId,
                                                   @Field("latitude") double latitude,
                                                   @Field("longitude") double longitude);

    /**
     * The id is an int here, while updateWorkerHouseLocation takes a String voter_id; coordinates
     * follow the same double-to-text rule.
     */
    @FormUrlEncoded
    @POST("emsapi/post/update/influencer/marker")
    Call<UpdateResponse> updateInfluencerLocation(@Field("id") int voterId,
                                                  @Field("latitude") double latitude,
                                                  @Field("longitude") double longitude);

    /**
     * Thirteen form keys; village_id and booth_id are Strings in this call, and the two
     * coordinates are doubles.
     */
    @FormUrlEncoded
    @POST("emsapi/create/influencer")
    Call<VerifyResponse> createInfluencerPoliticalPerson(@Field("name") String name,
                                                         @Field("patron") String patron,
                                                         @Field("age") String age,
                                                         @Field("gender") String gender,
                                                         @Field("mobile") String mobile,
                                                         @Field("address") String address,
                                                         @Field("type") String type,
                                                         @Field("voter_id") String voter_id,
                                                         @Field("village_id") String village_id,
                                                         @Field("booth_id") String booth_id,
                                                         @Field("remarks") String remarks,
                                                         @Field("latitude") double latitude,
                                                         @Field("longitude") double longitude);

    /**
     * Posts to emsapi/relate/voters with coordinates; mappedVoterWithWorker sends the same keys
     * without them. A second updateVoterInfo overload with thirty-four arguments targets
     * emsapi/update/voter instead.
     */
    @FormUrlEncoded
    @POST("emsapi/relate/voters")
    Call<VerifyResponse> updateVoterInfo(@Field("voter_id") String voter_id,
                                         @Field("is_worker") int is_worker,
                                         @Field("is_outsider") int is_outsider,
                                         @Field("is_hof") int is_hof,
                                         @Field("is_approach") int is_approach,
                                         @Field("is_influencer") int is_influencer,
                                         @Field("influencer_type") String influencer_type,
                                         @Field("latitude") double latitude,
                                         @Field("longitude") double longitude,
                                         @Field("voter_ids[]") ArrayList<Integer> voter_ids);


    /**
     * Like the relate/voters overload of updateVoterInfo minus latitude and longitude; voter_ids[]
     * expands one pair per element.
     */
    @FormUrlEncoded
    @POST("emsapi/relate/voters")
    Call<VerifyResponse> mappedVoterWithWorker(@Field("voter_id") String voter_id,
                                               @Field("is_worker") int is_worker,
                                               @Field("is_outsider") int is_outsider,
                                               @Field("is_hof") int is_hof,
                                               @Field("is_approach") int is_approach,
                                               @Field("is_influencer") int is_influencer,
                                               @Field("influencer_type") String influencer_type,
                                               @Field("voter_ids[]") ArrayList<Integer> voter_ids);

    /**
     * Three String keys; the second argument goes out as _id, with a leading underscore.
     */
    @FormUrlEncoded
    @POST("emsapi/post/link/parent/voter")
    Call<UpdateResponse> linkVoter(@Field("current_id") String current_id,
                                   @Field("_id") String id,
                                   @Field("parent_id") String parent_id);

    /**
     * Despite the get prefix this is a POST, and assembly_id travels under the key assembly.
     */
    @FormUrlEncoded
    @POST("emsapi/post/candidate/assembly/update")
    Call<UpdateResponse> getUpdatedCandidateAssembly(@Field("assembly") int assembly_id);


    /**
     * GET whose reply uses UserProfileResponse, the same model as getUserProfileInfo(), so one
     * handler can parse both.
     */
    @GET("emsapi/select/booth/{booth_id}")
    Call<UserProfileResponse> getUpdatedUserProfileInfo(@Path(value = "booth_id") int booth_id);

    /**
     * Sends the current password and the new one twice under separate keys; any matching check is
     * left to the server.
     */
    @FormUrlEncoded
    @POST("emsapi/change/password")
    Call<UpdateResponse> changePwdRequest(@Field("current_password") String current_password,
                                          @Field("new_password") String new_password,
                                          @Field("new_password_confirmation") String new_password_confirmation);


    /**
     * Both booth lists parse into HofResponse, so the two replies share one structure.
     */
    @GET("emsapi/get/booth/hof")
    Call<HofResponse> getHeadOfFamilyWise();

    /**
     * Same model as getHeadOfFamilyWise, on the mobile path.
     */
    @GET("emsapi/get/booth/mobile")
    Call<HofResponse> getVoerHavingMobileNumberBoothwise();

    /**
     * Two String keys posted to the caste-add path.
     */
    @FormUrlEncoded
    @POST("emsapi/post/booth/mobile/hof/caste/add")
    Call<UpdateResponse> updateHOFVoterCaste(@Field("voter_id") String voter_id,
                                             @Field("caste_id") String caste_id);

    /**
     * Shares the number-add path with updateMisscallMapperVoterMobileNumber, which sends one extra
     * key.
     */
    @FormUrlEncoded
    @POST("emsapi/post/booth/mobile/hof/number/add")
    Call<UpdateResponse> updateHOFVoterMobileNumber(@Field("voter_id") String voter_id,
                                                    @Field("voter_mobile_no") String mobileNo);

    /**
     * Identical to updateHOFVoterMobileNumber plus an int misscallMapper that is always sent.
     */
    @FormUrlEncoded
    @POST("emsapi/post/booth/mobile/hof/number/add")
    Call<UpdateResponse> updateMisscallMapperVoterMobileNumber(@Field("voter_id") String voter_id,
                                                               @Field("voter_mobile_no") String mobileNo,
                                                               @Field("misscallMapper") int misscallMapper);

    /**
     * Although named get, it is a POST with house_no in the body, and the reply is parsed as
     * HofResponse.
     */
    @FormUrlEncoded
    @POST("emsapi/get/booth/mobile/house")
    Call<HofResponse> getFeedbackCallLinkedMobileNumber(@Field("house_no") String house_no);

    /**
     * Single tos key; a null argument leaves the form empty.
     */
    @FormUrlEncoded
    @POST("emsapi/get/feedback/options")
    Call<FeedbackResponse> getFeedbackCallOptions(@Field("tos") String tos);

    /**
     * A String id is inserted into the path without encoding, so characters such as a slash are
     * passed through as they are.
     */
    @GET("emsapi/get/single/lead/{id}")
    Call<LeadDetailsResponse> getSingleLead(@Path(value = "id", encoded = true) String lead_id);


    /**
     * Parameterless GET parsed into GroundReportResponse.
     */
    @GET("emsapi/get/ground/reports")
    Call<GroundReportResponse> getAllGroundReports();

    /**
     * Parameterless GET parsed into RequestMaterialResponse.
     */
    @GET("emsapi/get/request/materials")
    Call<RequestMaterialResponse> getAllMaterialRequest();

    /**
     * Trailing slash in the path, POSTed with follower_id and parsed as SingleVoterInfo; the GET
     * overloads below use the path without the slash.
     */
    @FormUrlEncoded
    @POST("emsapi/get/all/followers/")
    Call<SingleVoterInfo> getFollowerList(@Field("follower_id") int follower_id);

    /**
     * No-argument overload, plain GET on the followers path.
     */
    @GET("emsapi/get/all/followers")
    Call<FollowerResponse> getAllFollower();

    /**
     * Overload taking an int, sent as ?type=N; the parameter is named is_worker but the key is
     * type.
     */
    @GET("emsapi/get/all/followers")
    Call<FollowerResponse> getAllFollower(@Query(value = "type", encoded = true) int is_worker);

    /**
     * Parameterless GET parsed into LeadGenResponseData.
     */
    @GET("emsapi/get/lead/list")
    Call<LeadGenResponseData> getAllLeads();

    /**
     * A POST that returns message templates; the argument Type is sent as type.
     */
    @FormUrlEncoded
    @POST("emsapi/get/share/message")
    Call<VerifyResponse> getShareGreetingMessageTemplates(@Field("type") String Type);

    /**
     * POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("emsapi/get/level/mngment/info")
    Call<AssemblyMgntLevel> getAllAssemblyManagementData();

    /**
     * Parts go out in parameter order, so media sits between description and the coordinates; a
     * null media part is skipped.
     */
    @Multipart
    @POST("emsapi/add/ground/report")
    Call<UpdateResponse> postGroundReport(@Part("title") RequestBody title,
                                          @Part("description") RequestBody descrip,
                                          @Part MultipartBody.Part media,
                                          @Part("lat") RequestBody mLat,
                                          @Part("lon") RequestBody mLon);

    /**
     * Same four text parts as postGroundReport without the media part.
     */
    @Multipart
    @POST("emsapi/add/ground/report")
    Call<UpdateResponse> postGroundReportWithoutMedia(
            @Part("title") RequestBody title,
            @Part("description") RequestBody descrip,
            @Part("lat") RequestBody mLat,
            @Part("lon") RequestBody mLon);

    /**
     * The int parameter named user_id fills {block_id}.
     */
    @GET("emsapi/get/mapped/vills/booths/by/block/{block_id}")
    Call<MappedVillageBoothResponse> getMappedBoothNVillagesByBlock(@Path(value = "block_id", encoded = true) int user_id);

    /**
     * Sends only title and descrip; the reply reports success and does not list recipients.
     */
    @FormUrlEncoded
    @POST("emsapi/broadcast/notifications")
    Call<UpdateResponse> broadcastMessage(@Field("title") String title,
                                          @Field("descrip") String descrip);


    /**
     * report_id is an int and always sent, while status is free text chosen by the caller.
     */
    @FormUrlEncoded
    @POST("emsapi/update/ground/report/status")
    Call<UpdateResponse> updateGroundReportStatus(@Field("report_id") int report_id,
                                                  @Field("remark") String remark,
                                                  @Field("status") String status);

    /**
     * Same key shape as updateGroundReportStatus, with request_id in place of report_id.
     */
    @FormUrlEncoded
    @POST("emsapi/update/requested/item/status")
    Call<UpdateResponse> updateMaterialRequestStatus(@Field("request_id") int request_id,
                                                     @Field("remark") String remark,
                                                     @Field("status") String status);

    /**
     * The descrip argument goes out under description.
     */
    @POST("emsapi/volunteer/request/items")
    @FormUrlEncoded
    Call<UpdateResponse> volunteerRequestPostItem(@Field("title") String title,
                                                  @Field("description") String descrip);


    /**
     * Employees for one village, parsed into EmployeeInfoResponse; updateEmployeeInfo writes an
     * EmployeeItem back.
     */
    @GET("emsapi/get/employees/{village_id}")
    Call<EmployeeInfoResponse> getEmployeeList(@Path(value = "village_id", encoded = true) int village_id);

    /**
     * Village 12 with name X gives emsapi/get/sarpanchs/and/panchs/12?village=X; the query value
     * is URL-encoded and a null name drops it.
     */
    @GET("emsapi/get/sarpanchs/and/panchs/{village_id}")
    Call<MobileInfoResponse> getSarpanchList(@Path(value = "village_id", encoded = true) int village_id, @Query("village") String village);

    /**
     * Posted under api/ rather than emsapi/, with two form keys.
     */
    @FormUrlEncoded
    @POST("api/get/app/settings")
    Call<AppSettingsResponse> getAppSettings(@Field("candidate_id") int candidate_id,
                                             @Field("title") String title);


    /**
     * Parameterless GET parsed into OverViewResponse.
     */
    @GET("emsapi/get/homepage/info")
    Call<OverViewResponse> getOverviewInfo();


    /**
     * Parameterless GET parsed into TargetSummaryResponse.
     */
    @GET("emsapi/get/votes/summary")
    Call<TargetSummaryResponse> getVoteSummary();

    /**
     * Same BroadCategoryResponse model as getMappedCandidateCategory but taken from the survey
     * team path.
     */
    @GET("survey/team/api/get/categories")
    Call<BroadCategoryResponse> getOptionalSubcategories();

    //surveyer api's
    @FormUrlEncoded
    @POST("survey/team/api/login")
    Call<LoginResponse> loginRequest(@Field("mobile") String mobile_no,
                                     @Field("password") String password);


    /**
     * swcan_id is not marked encoded, which makes no difference for an int.
     */
    @GET("public/issue/api/get/surveys/{swcan_id}")
    Call<BroadCategoryResponse> getMappedCandidateCategory(@Path("swcan_id") int swcan_id);

    /**
     * Parameterless GET parsed into QuestionnairResponse.
     */
    @GET("survey/team/api/get/questions")
    Call<QuestionnairResponse> getMappedUserQuestionnaire();

    /**
     * Questions for one category id, parsed into HomeSurveyResponse rather than
     * QuestionnairResponse.
     */
    @GET("public/issue/api/get/questions/{cat_id}")
    Call<HomeSurveyResponse> getMappedCandidateQuestionnaire(@Path("cat_id") int cat_id);


    /**
     * The parameter named page is sent as state_id, so state 6 gives api/assembly?state_id=6.
     */
    @GET("api/assembly")
    Call<StateAssemblyResponse> getAssemblyByState(@Query("state_id") int page);

    /**
     * Query-based lookup: id 3 gives api/assembly/by/parliamentary?parliamentary_id=3.
     */
    @GET("api/assembly/by/parliamentary")
    Call<EmsAssemblyResponse> getByParliamentaryAssemblyList(@Query("parliamentary_id") int parliamentary_id);

    /**
     * Query-based lookup returning VillageResponse.
     */
    @GET("api/village/by/assembly")
    Call<VillageResponse> getVillageByAssemblyList(@Query("assembly_id") int assembly_id);


    /**
     * The whole PostDataBundle is serialized by the Retrofit instance's request-body converter; no
     * form or multipart encoding applies.
     */
    @POST("survey/team/api/submit/survey")
    Call<SubmitResponse> postQuestionnaire(@Body PostDataBundle data);

    @POST("public/issue/api/submit/survey")
    Call<SubmitResponse> postPIQuestionnaire(@Body CandidateSurveyModel data);

    /**
     * The reply is parsed as LoginResponse, the model loginRequest returns.
     */
    @FormUrlEncoded
    @POST("survey/team/api/update/profile")
    Call<LoginResponse> updateWardInfo(@Field("ward_number") int ward_number,
                                       @Field("area_name") String area_name);


    /**
     * Ten form keys with village, booth and ward ids; zoneLeadCreateNew posts the same path
     * without village_id and booth_id.
     */
    @FormUrlEncoded
    @POST("emsapi/zone/lead")
    Call<UpdateResponse> zoneLeadCreate(@Field("village_id") int village_id,
                                        @Field("booth_id") int booth_id,
                                        @Field("ward_id") int ward_id,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("ref_name") String ref_name,
                                        @Field("ref_mobile") String ref_mobile,
                                        @Field("address") String address,
                                        @Field("ref_address") String ref_address,
                                        @Field("remarks") String remarks);

    /**
     * Eight keys; village_id and booth_id are absent from the body, not sent as 0.
     */
    @FormUrlEncoded
    @POST("emsapi/zone/lead")
    Call<UpdateResponse> zoneLeadCreateNew(
                                        @Field("ward_id") int ward_id,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("ref_name") String ref_name,
                                        @Field("ref_mobile") String ref_mobile,
                                        @Field("address") String address,
                                        @Field("ref_address") String ref_address,
                                        @Field("remarks") String remarks);

    /**
     * The lead id goes into the path unencoded and the fields into the body; lead_status is an int
     * and always sent.
     */
    @FormUrlEncoded
    @POST("emsapi/update/zone/lead/{id}")
    Call<UpdateResponse> zoneLeadUpdate(@Path(value = "id", encoded = true) String lead_id,
                                        @Field("village_id") int village_id,
                                        @Field("booth_id") int booth_id,
                                        @Field("ward_id") int ward_id,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("ref_name") String ref_name,
                                        @Field("ref_mobile") String ref_mobile,
                                        @Field("address") String address,
                                        @Field("ref_address") String ref_address,
                                        @Field("remarks") String remarks,
                                        @Field("lead_status") int lead_status);

    /**
     * Same as zoneLeadUpdate without village_id and booth_id.
     */
    @FormUrlEncoded
    @POST("emsapi/update/zone/lead/{id}")
    Call<UpdateResponse> zoneLeadUpdateNew(@Path(value = "id", encoded = true) String lead_id,
                                        @Field("ward_id") int ward_id,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("ref_name") String ref_name,
                                        @Field("ref_mobile") String ref_mobile,
                                        @Field("address") String address,
                                        @Field("ref_address") String ref_address,
                                        @Field("remarks") String remarks,
                                        @Field("lead_status") int lead_status);

    /**
     * Overload of updateVoterInfo with thirty-four form keys posted to emsapi/update/voter. Every
     * int is always sent, so 0 cannot stand for unchanged, and the coordinates are Strings here,
     * not doubles.
     */
    @FormUrlEncoded
    @POST("emsapi/update/voter")
    Call<WriteMePostResponse> updateVoterInfo(@Field("id") int id,
                                              @Field("voter_id") int voter_id,
                                              @Field("village") int village,
                                              @Field("booth") int booth,
                                              @Field("name") String name,
                                              @Field("patron") String patron,
                                              @Field("gender") String gender,
                                              @Field("age") int age,
                                              @Field("house_no") String house_no,
                                              @Field("sr_no") String sr_no,
                                              @Field("ward") String ward,
                                              @Field("qualification") int qualification,
                                              @Field("occupation") int occupation,
                                              @Field("religion_id") int religion_id,
                                              @Field("caste") String caste,
                                              @Field("subcaste_id") String subcaste_id,
                                              @Field("temp_add") String temp_add,
                                              @Field("mobile") String mobile,
                                              @Field("perference_id") String perference_id,
                                              @Field("preference_year") String preference_year,
                                              @Field("is_head") int is_head,
                                              @Field("is_approach") int is_approach,
                                              @Field("relative_name") String relative_name,
                                              @Field("relative_mobile") String relative_mobile,
                                              @Field("relative_address") String relative_address,
                                              @Field("remarks") String remarks,
                                              @Field("is_year9") int is_year9,
                                              @Field("old_perference") int old_perference,
                                              @Field("is_year14") int is_year14,
                                              @Field("old_perferences") int old_perferences,
                                              @Field("latitude") String latitude,
                                              @Field("longitude") String longitude,
                                              @Field("dob") String dob,
                                              @Field("dom") String dom);

    /**
     * The EmployeeItem is serialized by the request-body converter as the entire body, and the id
     * fills {employee_id}.
     */
    @POST("emsapi/update/employee/{employee_id}")
    Call<UpdateResponse> updateEmployeeInfo(@Path(value = "employee_id", encoded = true) int employee_id,
                                            @Body EmployeeItem employeeItem);

    /**
     * sarpanch_id is not marked encoded, which makes no difference for an int; remarks and
     * party_id go in the form body.
     */
    @FormUrlEncoded
    @POST("emsapi/update/sarpanch/and/panch/{sarpanch_id}")
    Call<UpdateResponse> updatePartyInfo(@Path(value = "sarpanch_id") int sarpanch_id,
                                         @Field("remarks") String remarks,
                                         @Field("party_id") String party_id);


    /**
     * Trailing slash in the path; action is free text telling the server which neighbouring voter
     * to return.
     */
    @FormUrlEncoded
    @POST("emsapi/get/next/previous/voter/")
    Call<SingleVoterInfo> getSubsequentVoterDetailsNew(@Field("voter_id") String voter_id,
                                                       @Field("action") String action);

    /**
     * page becomes ?page=N on the raw-data path.
     */
    @GET("emsapi/get/all/raw/data")
    Call<VoterListResponse> getVoterListPageWise(@Query(value = "page", encoded = true) int pageNo);

    /**
     * The fixed filter stays and page is appended: page 3 gives
     * emsapi/get/all/raw/data?filter=1&page=3.
     */
    @GET("emsapi/get/all/raw/data?filter=1")
    Call<VoterListResponse> getVoterListPolledPageWise(@Query(value = "page", encoded = true) int pageNo);


    /**
     * Same as getVoterListPolledPageWise with filter=2, for example ?filter=2&page=1.
     */
    @GET("emsapi/get/all/raw/data?filter=2")
    Call<VoterListResponse> getVoterListPendigPageWise(@Query(value = "page", encoded = true) int pageNo);

    /**
     * Two int form keys, both always present; the reply is parsed as UpdateResponse.
     */
    @POST("get/dummy/nextapp")
    @FormUrlEncoded
    Call<UpdateResponse> getNextRedirectApp(@Field("nextmla_user_id") int nextmla_user_id,
                                            @Field("candidate_id") int candidate_id);

    /**
     * voter_id is inserted into the path unencoded, so any slash in it splits the segment.
     */
    @GET("emsapi/get/view/voter/{voter_id}")
    Call<SingleVoterInfo> getVoterDetailsNew(@Path(value = "voter_id", encoded = true) String voter_id);


    /**
     * Parameterless GET parsed into ActionStatusResponse.
     */
    @GET("emsapi/get/status/translations")
    Call<ActionStatusResponse> getStatusTranslations();


    /**
     * Reuses BasicVoterInfoResponse, the model of the voter searches.
     */
    @GET("emsapi/get/upcoming/birthday")
    Call<BasicVoterInfoResponse> getUpcomingBirthdayResults();

    /**
     * Parameterless GET parsed into BoothwisePollingResultResponse.
     */
    @GET("emsapi/get/booths/voters/status")
    Call<BoothwisePollingResultResponse> getBoothwisePollingResults();

    /**
     * msg_id is a String form key, and the reply stays raw.
     */
    @POST("chat/delete/message")
    @FormUrlEncoded
    Call<ResponseBody> deleteChatMessage(@Field("msg_id") String msg_id);

    /**
     * A GET that records a vote for the given voter and returns the raw body, which the caller
     * must close.
     */
    @GET("emsapi/pole/vote/{voter_id}")
    Call<ResponseBody> updateVoteStatus(@Path(value = "voter_id", encoded = true) String voter_id);


    ////----------Survey Team Questionnaire Api------///
    @GET("survey/team/api/get/surveys")
    Call<SurveyResultsResponse> getListOfAvailableSurvey();

    /**
     * The survey id is placed in the path without encoding.
     */
    @GET("survey/team/api/get/survey/report/{survey_id}")
    Call<SingleSurveyResultResponse> getSingleSurveyResult(@Path(value = "survey_id", encoded = true) String survey_id);


    /**
     * Multipart with survey_id written before the file part, in parameter order; a null file part
     * is skipped.
     */
    @Multipart
    @POST("survey/team/api/upload/multimedia")
    Call<ResponseBody>
    uploadMultiMediaFile(@Part("survey_id") RequestBody survey_id,
                         @Part MultipartBody.Part file);

}
