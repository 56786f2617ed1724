// Stand-in for the back end's account service (part of BackendStandIn, which see): the credential sign-in
// (NgpCredentialLogin, sent by com.netflix.mediaclient.service.user.d.diff) and the profile switch that hands a
// profile its gamer profile, gamer access token and player (NgpSwitchProfile, sent by user.d.SystemMetricsLogger),
// on the shared state.
//
// State:
//   "accounts": { <email>: { "password", "ownerGuid", "isNonMember", "membershipStatus",
//                            "profiles": [ { "guid", "ucid", "name", "isPrimary", "isPinLocked", "pin", ... } ] } }
//               (read here; a test writes the accounts the back end knows, as it would hold them)
//   "signedIn": <email>  (written here: the account signed in last, which the account refresh, CurrentAccount, reads)
//   "gamerProfiles": { <profile guid>: <gamer profile id> }  (written here: a profile's gamer id, made at its first switch)
// Sign-in: an unknown email fails with INCORRECT_USER_LOGIN_ID, a wrong password with INCORRECT_PASSWORD; otherwise the
// account and its profiles (the pin is not sent); the account refresh (CurrentAccount, sent by user.d.SystemMetricsCollector)
// answers the same for the account signed in last, null when nobody signed in. Switch: an unknown profile fails with CUSTOMER_NOT_FOUND; a PIN-locked
// profile needs its pin (PROFILE_ACCESS_PIN_NOT_SUPPLIED, PROFILE_ACCESS_PIN_INCORRECT); each success gets a new token.
// Guest account (NgpSignupGuestAccount, sent by user.d.equals for GuestAccountCreator): creates a non-registered account
// with one primary profile, kept under "accounts" as "guest:<owner guid>" (no password: nobody signs in to it), signs it
// in ("signedIn") and answers the signup flow state it reached (NGPSignupMembershipActiveMode) and the account.
// Sign-up: the login configuration (NgpLoginConfiguration, sent by user.d.LoginConfigFetcher) opens a signup flow under a
// new flow key, kept under "signupFlows" (<flow key>: { "modes": [the modes reached, last is current], "email",
// "password" }), and answers the countries the state holds ("countries", a test writes them; none when unset); the
// registration configuration (NgpRegistrationConfiguration) answers the mode a signup starts in
// (NGPSignupRegistrationMode); the registration submit keeps the email and password and moves the flow to
// NGPSignupAccountConfirmMode; navigate back returns to the mode before; the account confirm, in that mode, creates the
// account (a member, one primary profile) under "accounts", signs it in and moves to NGPSignupMembershipActiveMode.
// A step on an unknown flow key, or a confirm in another mode, answers null. The guest's registration
// (NgpSignupGuest2RegisteredGuest) gives the guest account of the player (its profile's gamer id) the email and password,
// keeping it under the email as a registered non-member (NEVER_MEMBER), mode NGPSignupOrderConfirmMode; the registered
// guest's request for membership (NgpSignupRegisteredGuest2Member, the account signed in) and a returning account's
// continue (NgpSignupReturningAccountContinue: the flow key and one of the account's profiles) move on to
// NGPSignupCopyLinkMode, where the membership is taken on the web.
// SSO sign-in (NgpSSOLogin, sent by user.d.createMetrics): "ssoTokens": { <token>: <email> } (a test writes the tokens
// another app of the account was given); a known token signs its account in, any other fails with TOKEN_INVALID.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public final class AccountsHandlers implements BackendStandIn.Module {
    @Override
    public void install(BackendStandIn backend) {
        backend.handle("NgpCredentialLogin", call -> {
            JSONObject credentials = call.variables.getJSONObject("credentials");
            JSONObject account;
            synchronized (call.state()) {
                account = accounts(call.state()).optJSONObject(credentials.getString("email"));
            }
            if (account == null) {
                return data("login", failure("INCORRECT_USER_LOGIN_ID"));
            }
            if (!account.getString("password").equals(credentials.getString("password"))) {
                return data("login", failure("INCORRECT_PASSWORD"));
            }
            synchronized (call.state()) {
                call.state().put("signedIn", credentials.getString("email"));
            }
            return data("login", typed("LoginSuccess").put("account", answer(account)));
        });
        backend.handle("NgpSignupGuestAccount", call -> {
            String owner = UUID.randomUUID().toString();
            JSONObject profile = new JSONObject().put("guid", UUID.randomUUID().toString())
                    .put("ucid", UUID.randomUUID().toString()).put("name", "Guest").put("isPrimary", true);
            JSONObject account = new JSONObject().put("ownerGuid", owner).put("isNonMember", true)
                    .put("membershipStatus", "NON_REGISTERED_MEMBER").put("profiles", new JSONArray().put(profile));
            synchronized (call.state()) {
                JSONObject accounts = BackendStandIn.section(call.state(), "accounts");
                accounts.put("guest:" + owner, account);
                call.state().put("signedIn", "guest:" + owner);
            }
            return data("ngpSignupGuestAccount", new JSONObject()
                    .put("signupFlowState", flowState(MEMBERSHIP_ACTIVE))
                    .put("account", answer(account)));
        });
        backend.handle("NgpLoginConfiguration", call -> {
            String flowKey = UUID.randomUUID().toString();
            JSONArray countries;
            synchronized (call.state()) {
                BackendStandIn.section(call.state(), "signupFlows").put(flowKey, new JSONObject().put("modes", new JSONArray().put(REGISTRATION)));
                countries = call.state().optJSONArray("countries");
            }
            return new JSONObject()
                    .put("ngpLoginConfiguration", new JSONObject().put("flowKey", flowKey))
                    .put("countries", countries == null ? new JSONArray() : countries);
        });
        backend.handle("NgpRegistrationConfiguration", call -> data("ngpSignupInit", flowState(REGISTRATION)));
        backend.handle("NgpSignupRegistrationSubmit", call -> {
            synchronized (call.state()) {
                JSONObject flow = BackendStandIn.section(call.state(), "signupFlows").optJSONObject(call.variables.getString("flowKey"));
                if (flow == null) {
                    return data("ngpSignupRegistrationSubmit", null);
                }
                JSONObject fields = call.variables.getJSONObject("inputFields");
                flow.put("email", fields.optString("email")).put("password", fields.optString("password"));
                flow.getJSONArray("modes").put(ACCOUNT_CONFIRM);
                return data("ngpSignupRegistrationSubmit", new JSONObject().put("signupFlowState", flowState(ACCOUNT_CONFIRM)));
            }
        });
        backend.handle("NgpSignupNavigateBack", call -> {
            synchronized (call.state()) {
                JSONObject flow = BackendStandIn.section(call.state(), "signupFlows").optJSONObject(call.variables.getString("flowKey"));
                if (flow == null) {
                    return data("ngpSignupNavigateBack", null);
                }
                JSONArray modes = flow.getJSONArray("modes");
                if (modes.length() > 1) {
                    modes.remove(modes.length() - 1);
                }
                return data("ngpSignupNavigateBack", new JSONObject().put("signupFlowState", flowState(modes.getString(modes.length() - 1))));
            }
        });
        backend.handle("NgpSignupAccountConfirm", call -> {
            synchronized (call.state()) {
                JSONObject flow = BackendStandIn.section(call.state(), "signupFlows").optJSONObject(call.variables.getString("flowKey"));
                if (flow == null || !ACCOUNT_CONFIRM.equals(flow.getJSONArray("modes").optString(flow.getJSONArray("modes").length() - 1))) {
                    return data("ngpSignupAccountConfirm", null);
                }
                JSONObject profile = new JSONObject().put("guid", UUID.randomUUID().toString())
                        .put("ucid", UUID.randomUUID().toString()).put("name", flow.getString("email")).put("isPrimary", true);
                JSONObject account = new JSONObject().put("password", flow.getString("password"))
                        .put("ownerGuid", UUID.randomUUID().toString()).put("membershipStatus", "CURRENT_MEMBER")
                        .put("profiles", new JSONArray().put(profile));
                JSONObject accounts = BackendStandIn.section(call.state(), "accounts");
                accounts.put(flow.getString("email"), account);
                call.state().put("signedIn", flow.getString("email"));
                flow.getJSONArray("modes").put(MEMBERSHIP_ACTIVE);
                return data("ngpSignupAccountConfirm", new JSONObject()
                        .put("signupFlowState", flowState(MEMBERSHIP_ACTIVE)).put("account", answer(account)));
            }
        });
        backend.handle("NgpSignupGuest2RegisteredGuest", call -> {
            synchronized (call.state()) {
                JSONObject flow = BackendStandIn.section(call.state(), "signupFlows").optJSONObject(call.variables.getString("flowKey"));
                String key = accountOfPlayer(call.state(), call.variables.getString("playerId"));
                if (flow == null || key == null) {
                    return data("ngpSignupGuest2RegisteredGuest", null);
                }
                JSONObject fields = call.variables.getJSONObject("inputFields");
                JSONObject account = (JSONObject) accounts(call.state()).remove(key);
                account.put("password", fields.optString("password")).put("membershipStatus", "NEVER_MEMBER");
                accounts(call.state()).put(fields.optString("email"), account);
                if (key.equals(call.state().optString("signedIn"))) {
                    call.state().put("signedIn", fields.optString("email"));
                }
                flow.getJSONArray("modes").put(ORDER_CONFIRM);
                return data("ngpSignupGuest2RegisteredGuest", new JSONObject().put("signupFlowState", flowState(ORDER_CONFIRM)));
            }
        });
        backend.handle("NgpSignupRegisteredGuest2Member", call -> {
            synchronized (call.state()) {
                JSONObject account = accounts(call.state()).optJSONObject(call.state().optString("signedIn"));
                if (account == null || !"NEVER_MEMBER".equals(account.optString("membershipStatus"))) {
                    return data("ngpSignupRegisteredGuest2Member", null);
                }
                return data("ngpSignupRegisteredGuest2Member", new JSONObject().put("signupFlowState", flowState(COPY_LINK)));
            }
        });
        backend.handle("NgpSignupReturningAccountContinue", call -> {
            synchronized (call.state()) {
                JSONObject flow = BackendStandIn.section(call.state(), "signupFlows").optJSONObject(call.variables.getString("sessionId"));
                if (flow == null || profile(call.state(), call.variables.getString("signupLoginToken")) == null) {
                    return data("ngpSignupReturningAccountContinue", null);
                }
                flow.getJSONArray("modes").put(COPY_LINK);
                return data("ngpSignupReturningAccountContinue", new JSONObject().put("signupFlowState", flowState(COPY_LINK)));
            }
        });
        backend.handle("NgpSSOLogin", call -> {
            synchronized (call.state()) {
                JSONObject tokens = call.state().optJSONObject("ssoTokens");
                String email = tokens == null ? null : tokens.optString(call.variables.optString("ssoToken"), null);
                JSONObject account = email == null ? null : accounts(call.state()).optJSONObject(email);
                if (account == null) {
                    return data("ngpSSOLogin", typed("NGPSSOLoginFailure").put("cause", "TOKEN_INVALID").put("errorDetails", JSONObject.NULL));
                }
                call.state().put("signedIn", email);
                return data("ngpSSOLogin", typed("NGPSSOLoginSuccess").put("account", answer(account)));
            }
        });
        backend.handle("CurrentAccount", call -> {
            JSONObject account;
            synchronized (call.state()) {
                account = accounts(call.state()).optJSONObject(call.state().optString("signedIn"));
            }
            return data("currentAccount", account == null ? null : answer(account));
        });
        backend.handle("NgpSwitchProfile", call -> {
            String guid = call.variables.getString("gamerProfileId");
            String pin = call.variables.optString("accessToken", "");
            synchronized (call.state()) {
                JSONObject profile = profile(call.state(), guid);
                if (profile == null) {
                    return data("switchProfile", switchFailure("CUSTOMER_NOT_FOUND"));
                }
                if (profile.optBoolean("isPinLocked", false)) {
                    if (pin.isEmpty()) {
                        return data("switchProfile", switchFailure("PROFILE_ACCESS_PIN_NOT_SUPPLIED"));
                    }
                    if (!pin.equals(profile.optString("pin"))) {
                        return data("switchProfile", switchFailure("PROFILE_ACCESS_PIN_INCORRECT"));
                    }
                }
                JSONObject gamerProfiles = BackendStandIn.section(call.state(), "gamerProfiles");
                if (!gamerProfiles.has(guid)) {
                    gamerProfiles.put(guid, UUID.randomUUID().toString());
                }
                return data("switchProfile", typed("NGPProfileSwitchSuccess")
                        .put("gamerProfile", new JSONObject().put("gamerProfileId", gamerProfiles.getString(guid)))
                        .put("gamerAccessToken", new JSONObject().put("token", UUID.randomUUID().toString()))
                        .put("player", new JSONObject().put("playerId", profile.getString("ucid"))));
            }
        });
    }

    private static final String REGISTRATION = "NGPSignupRegistrationMode";
    private static final String ACCOUNT_CONFIRM = "NGPSignupAccountConfirmMode";
    private static final String MEMBERSHIP_ACTIVE = "NGPSignupMembershipActiveMode";
    private static final String ORDER_CONFIRM = "NGPSignupOrderConfirmMode";
    private static final String COPY_LINK = "NGPSignupCopyLinkMode";

    /** The key under "accounts" of the account whose profile has the gamer profile id [playerId]; null when none. */
    private static String accountOfPlayer(JSONObject state, String playerId) throws JSONException {
        JSONObject gamerProfiles = state.optJSONObject("gamerProfiles");
        if (gamerProfiles == null) {
            return null;
        }
        JSONObject accounts = accounts(state);
        for (Iterator<String> guids = gamerProfiles.keys(); guids.hasNext(); ) {
            String guid = guids.next();
            if (!playerId.equals(gamerProfiles.getString(guid))) {
                continue;
            }
            for (Iterator<String> keys = accounts.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray profiles = accounts.getJSONObject(key).getJSONArray("profiles");
                for (int i = 0; i < profiles.length(); i++) {
                    if (guid.equals(profiles.getJSONObject(i).optString("guid"))) {
                        return key;
                    }
                }
            }
        }
        return null;
    }

    /** A signup flow state in the given mode. */
    private static JSONObject flowState(String mode) throws JSONException {
        return typed("NGPSignupFlowState").put("state", typed(mode));
    }

    /** The account as the back end answers it: its profiles without their pins. */
    private static JSONObject answer(JSONObject account) throws JSONException {
        JSONArray profiles = new JSONArray();
        JSONArray stored = account.getJSONArray("profiles");
        for (int i = 0; i < stored.length(); i++) {
            JSONObject profile = new JSONObject(stored.getJSONObject(i).toString());
            profile.remove("pin");
            profiles.put(profile);
        }
        return new JSONObject()
                .put("ownerGuid", account.getString("ownerGuid"))
                .put("isNonMember", account.optBoolean("isNonMember", false))
                .put("membershipStatus", account.opt("membershipStatus"))
                .put("profiles", profiles);
    }

    private static JSONObject accounts(JSONObject state) {
        JSONObject accounts = state.optJSONObject("accounts");
        return accounts == null ? new JSONObject() : accounts;
    }

    /** The stored profile with this guid, in any account; null when there is none. */
    private static JSONObject profile(JSONObject state, String guid) throws JSONException {
        JSONObject accounts = accounts(state);
        for (Iterator<String> emails = accounts.keys(); emails.hasNext(); ) {
            JSONArray profiles = accounts.getJSONObject(emails.next()).getJSONArray("profiles");
            for (int i = 0; i < profiles.length(); i++) {
                if (guid.equals(profiles.getJSONObject(i).optString("guid"))) {
                    return profiles.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static JSONObject failure(String cause) throws JSONException {
        return typed("LoginFailure").put("cause", cause);
    }

    private static JSONObject switchFailure(String reason) throws JSONException {
        return typed("NGPProfileSwitchFailure").put("reason", reason);
    }

    private static JSONObject typed(String typename) throws JSONException {
        return new JSONObject().put("__typename", typename);
    }

    /** The "data" object: the operation's root field and its answer. */
    private static JSONObject data(String field, JSONObject value) throws JSONException {
        return new JSONObject().put(field, value);
    }
}
