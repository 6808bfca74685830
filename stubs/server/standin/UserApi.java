package standin;

/** Main API stand-in, app and user area: splash banner, token check. */
final class UserApi {

    private UserApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        // splash-screen banner; no banner gives empty data
        server.open("v3/open/banner/opstart", call -> store.banner("opstart"));
        // the saved token is still valid: the user again (with the token it keeps using)
        server.api("v3/api/user/verifyToken", call -> call.user);
    }
}
