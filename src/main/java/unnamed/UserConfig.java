/*
 * userId is 0 until something sets it; PersonalDetailRequest copies it when built, and the tests
 * set it directly.
 */
package unnamed;

/**
 * The logged-in user, kept in memory; SplashActivity also stores it in SpUtils.
 */
public class UserConfig {

    public static int userId;
}
