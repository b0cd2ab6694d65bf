/*
 * Reads and writes cached login accounts through the app database's user DAO, converting between
 * the network User bean and UserEntity rows. Every method is static and fetches the DAO from one
 * shared application context on each call. getLastLoginAccount and isLogin read back the row
 * flagged as logged in, which setLoginAccount and updateLoginUserByMemberId write.
 */
package com.telvorix.welnotia.database.manager;

import android.content.Context;
import android.text.TextUtils;

import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.database.AppDatabase;
import com.telvorix.welnotia.database.dao.UserDao;
import com.telvorix.welnotia.database.entity.UserEntity;
import com.telvorix.welnotia.retrofit.bean.User;

/**
 *  Des:账号缓存数据库操作类
 */
public class UserDataManager {

    /**
     * Read once when the class loads, so the application instance must already exist before any
     * method here is first called.
     */
    private static Context sContext = BaseApplication.getAppInstance().getApplicationContext();

    /**
     * 添加登录账号, 相同的账号则更新属性
     */
    public static boolean setLoginAccount(User account) {
        //创建实体对象
        UserEntity entity = new UserEntity.Builder().userId(account.getUserId())
                .nickname(account.getNickname())
                .avatarUrl(account.getAvatarUrl())
                .login(true)
                .isAuth(account.isAuth())
                .build();
        //添加新的,将别的账号的登录状态设为未登录
        logout();
        //查询账号是否存在
        UserDao dao = AppDatabase.getInstance(sContext).getUserDao();
        // A null or empty id skips the lookup and leaves oldEntity null, so the entity is
        // inserted; for example, userId "" goes straight to addAccount.
        UserEntity oldEntity = !TextUtils.isEmpty(entity.getUserId()) ? dao.getAccountEntityByUserId(entity.getUserId()) : null;//防止传入的Id为空 只查询出一条空数据
        // Success means the DAO reported at least one affected row; an update that matches nothing
        // returns false.
        return oldEntity != null ? dao.updateAccount(entity) > 0 : dao.addAccount(entity) > 0;
    }



    /**
     * 将所有账号的登录状态设为未登录
     */
    public static void logout() {
        UserDao dao = AppDatabase.getInstance(sContext).getUserDao();
        dao.logout();
    }

    /**
     * Overwrites the user's existing row with login set to true, without the logout step; when no
     * row matches, nothing is inserted and false comes back.
     */
    public static boolean updateLoginUserByMemberId(User user) {
        //创建实体对象
        UserEntity entity = new UserEntity.Builder().userId(user.getUserId())
                .nickname(user.getNickname())
                .avatarUrl(user.getAvatarUrl())
                .login(true)
                .isAuth(user.isAuth())
                .build();

        UserDao dao = AppDatabase.getInstance(sContext).getUserDao();
        return dao.updateAccount(entity) > 0;
    }

    /**
     * 获取最近一次的登录账号，如果不存在则返回null
     */
    public static User getLastLoginAccount() {
        UserDao dao = AppDatabase.getInstance(sContext).getUserDao();
        UserEntity accountEntity = dao.getLoginAccount();
        User activeAccount = null;
        // Only userId, nickname, avatarUrl and isAuth are copied onto the User; the login flag is
        // not carried over.
        if (accountEntity != null) {
            activeAccount = new User.Builder()
                    .userId(accountEntity.getUserId())
                    .nickname(accountEntity.getNickname())
                    .avatarUrl(accountEntity.getAvatarUrl())
                    .isAuth(accountEntity.isAuth())
                    .build();
        }
        return activeAccount;
    }





    /**
     * True only when the DAO reports at least one deleted row for this id.
     */
    public static boolean deleteAccount(String userId) {
        UserDao userDao = AppDatabase.getInstance(sContext).getUserDao();
        return userDao.deleteAccountByUserId(userId) > 0;
    }


    /**
     * 是否存在login状态为true的账号
     */
    public static boolean isLogin() {
        // Builds a full User just to test it for null, so it costs the same query as
        // getLastLoginAccount.
        return getLastLoginAccount() != null;
    }

}
