package entity;

/**
 * A row of the user_data table; login marks the signed-in user.
 */
public class UserEntity {
    public String userId;
    public String nickname;
    public String avatarUrl;
    public boolean isAuth;
    public boolean login;
}
