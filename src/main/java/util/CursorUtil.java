package util;

/**
 * Text the one-click SDK shows for China Mobile's terms once its pre-login succeeds.
 */
public final class CursorUtil {

    public static String getContent() {
        return "登录即同意《中国移动认证服务条款》";
    }
}
