// Stands in for the app's server (its own code, for local runs and tests): the in-memory state,
// seeded from resource stub/server/seed.json, and the handlers of the app's API routes.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** State and API of the stand-in server. Callers hold the lock on this object. */
final class Backend {
    static final class User {
        String id, mobile, nickname, avatarUrl;
        boolean auth;
        final List<Integer> collects = new ArrayList<>();
        final List<JsonObject> records = new ArrayList<>();
        final List<JsonObject> vouchers = new ArrayList<>();
    }

    static final class Order {
        String id, userId;
        long time;
        int state, objectType, photoNum;
        Integer packageId, payPlatform, babyId;
        double price;
        boolean pickUpPhoto, voucherWithOnlyPhoto;
        JsonObject address, voucherInfo;
        final List<Item> items = new ArrayList<>();
    }

    static final class Item {
        String orderId, summary;
        int themeId;
        Integer personalId;
        final List<String> results = new ArrayList<>(), delivered = new ArrayList<>();
    }

    static final class Baby {
        int id, objectType;
        String userId;
        JsonObject info;
    }

    private static final String[] MATERIALS = {"frontalBust", "frontalFull", "leftBust", "rightBust"};

    private final StubServer server;
    private final Random rnd = new Random();
    private final List<JsonObject> categories = new ArrayList<>();
    private final Map<Integer, JsonObject> themes = new LinkedHashMap<>(), albums = new HashMap<>(),
            packages = new LinkedHashMap<>();
    private final JsonArray provinces;
    private final Map<String, JsonObject> exchangeCodes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Baby> babies = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1, nextPersonalId = 9001, nextBabyId = 100;

    Backend(StubServer server) {
        this.server = server;
        JsonObject seed;
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("stub/server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seed.getAsJsonArray("categories").forEach(c -> categories.add(c.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("themes")) {
            JsonObject t = e.getAsJsonObject();
            themes.put(t.get("id").getAsInt(), t);
            for (JsonElement a : t.getAsJsonArray("albums")) {
                a.getAsJsonObject().addProperty("themeId", t.get("id").getAsInt());
                albums.put(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject());
            }
        }
        seed.getAsJsonArray("packages").forEach(p -> packages.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject()));
        provinces = seed.getAsJsonArray("provinces");
        seed.getAsJsonArray("exchangeCodes").forEach(c -> exchangeCodes.put(s(c.getAsJsonObject(), "code"), c.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = s(j, "userId");
            u.mobile = s(j, "mobile");
            u.nickname = s(j, "nickname");
            u.avatarUrl = s(j, "avatarUrl");
            u.auth = j.get("auth").getAsBoolean();
            j.getAsJsonArray("collects").forEach(c -> u.collects.add(c.getAsInt()));
            j.getAsJsonArray("voucherRecords").forEach(r -> u.records.add(r.getAsJsonObject()));
            j.getAsJsonArray("vouchers").forEach(v -> u.vouchers.add(v.getAsJsonObject()));
            users.put(u.id, u);
            if (j.has("token")) {
                tokens.put(s(j, "token"), u.id);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("babies")) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            Baby b = new Baby();
            b.id = j.get("babyId").getAsInt();
            b.userId = byMobile(s(j, "mobile")).id;
            b.objectType = j.get("objectType").getAsInt();
            j.remove("mobile");
            j.remove("objectType");
            for (int i = 0; i < MATERIALS.length; i++) {
                for (JsonElement p : j.getAsJsonArray(MATERIALS[i])) {
                    p.getAsJsonObject().addProperty("photoMaterialType", i);
                }
            }
            b.info = j;
            babies.put(b.id, b);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject j = e.getAsJsonObject();
            JsonObject p = packages.get(j.get("packageId").getAsInt());
            Order o = newOrder(byMobile(s(j, "mobile")), p.get("objectType").getAsInt(), items(j.getAsJsonArray("items")));
            orders.remove(o.id);
            o.id = s(j, "orderId");
            orders.put(o.id, o);
            o.time = j.get("orderTime").getAsLong();
            o.state = j.get("state").getAsInt();
            fromPackage(o, p);
            o.payPlatform = integer(j, "payPlatform");
            o.babyId = integer(j, "babyId");
            o.address = j.has("address") ? address(j.getAsJsonObject("address")) : null;
            JsonArray its = j.getAsJsonArray("items");
            for (int i = 0; i < its.size(); i++) {
                Item it = o.items.get(i);
                it.orderId = o.id + "-" + (i + 1);
                JsonObject ij = its.get(i).getAsJsonObject();
                if (ij.has("results")) {
                    ij.getAsJsonArray("results").forEach(r -> it.results.add(r.getAsString()));
                }
                if (ij.has("delivered")) {
                    ij.getAsJsonArray("delivered").forEach(r -> it.delivered.add(r.getAsString()));
                    it.personalId = nextPersonalId++;
                }
            }
        }
        routes();
    }

    private void routes() {
        // auth
        server.on("POST", "auth/requestVerifyCodeByMobile", r -> {
            String mobile = s(r.body, "mobile"), ticket = s(r.body, "ticket");
            check(mobile != null && !mobile.isEmpty(), -400, "请输入手机号");
            String randStr = ticket == null ? null : captchas.remove(ticket);
            check(randStr != null && randStr.equals(s(r.body, "randStr")), -401, "图形验证失败，请重试");
            String code = String.format("%04d", rnd.nextInt(10_000));
            smsCodes.put(mobile, code);
            // The verify code is only printed to standard output here. No SMS goes out, so a test
            // reads the code from the log or from smsCodes.
            System.out.println("[stub-server] SMS verify code for " + mobile + ": " + code);
            return new JsonObject();
        });
        server.on("POST", "auth/loginByVerifyCode", r -> {
            String mobile = s(r.body, "mobile");
            String code = mobile == null ? null : smsCodes.get(mobile);
            check(code != null && code.equals(s(r.body, "verifyCode")), -400, "验证码错误");
            smsCodes.remove(mobile);
            return login(mobile);
        });
        server.on("POST", "auth/loginByShanYanToken", r -> {
            String mobile = OneClickAuth.mobileForToken(s(r.body, "token"));
            check(mobile != null, -401, "token invalid");
            return login(mobile);
        });
        server.on("POST", "auth/logout", r -> {
            if (r.token() != null) {
                tokens.remove(r.token());
            }
            return result(true);
        });
        server.on("POST", "auth/cancelAccount", r -> {
            User u = user(r);
            String code = smsCodes.get(u.mobile);
            check(code != null && code.equals(s(r.body, "verifyCode")), -400, "验证码错误");
            smsCodes.remove(u.mobile);
            users.remove(u.id);
            tokens.values().removeIf(u.id::equals);
            return result(true);
        });
        // address
        server.on("POST", "address/listProvince", r -> places(provinces, "provinceNames"));
        server.on("POST", "address/listCityByProvinceId",
                r -> places(child(provinces, integer(r.body, "provinceId"), "cities"), "cityNames"));
        server.on("POST", "address/listDistrictByCityId", r -> {
            JsonArray cities = new JsonArray();
            provinces.forEach(p -> cities.addAll(p.getAsJsonObject().getAsJsonArray("cities")));
            return places(child(cities, integer(r.body, "cityId"), "districts"), "districtNames");
        });
        // collection
        server.on("POST", "collection/collect", r -> {
            User u = user(r);
            int id = targetId(r);
            check(!u.collects.contains(id), -410, "已收藏");
            u.collects.add(id);
            return result(true);
        });
        server.on("POST", "collection/cancel", r -> result(user(r).collects.remove((Integer) targetId(r))));
        // common
        server.on("POST", "common/listThemeCategory", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : categories) {
                if (objectType(c) == 0) {
                    list.add(obj("categoryId", c.get("categoryId"), "categoryName", c.get("categoryName")));
                }
            }
            return dataList(list);
        });
        server.on("POST", "common/pageThemeByCondition", r -> themePage(r, 0));
        server.on("POST", "order/pageAdultThemeByCondition", r -> themePage(r, 1));
        server.on("POST", "common/pageAdultTheme", r -> {
            User u = optUser(r);
            return dataList(page(themes(t -> objectType(t) == 1, u), r.body));
        });
        server.on("POST", "common/listAlbumByTheme", r -> {
            JsonObject t = themes.get(integer(r.body, "themeId"));
            check(t != null, -404, "主题不存在");
            JsonArray list = new JsonArray();
            for (JsonElement a : t.getAsJsonArray("albums")) {
                JsonArray photos = a.getAsJsonObject().getAsJsonArray("photos");
                list.add(albumVo(a.getAsJsonObject().get("id").getAsInt(), s(a.getAsJsonObject(), "title"),
                        photos.get(0).getAsString(), photos.size()));
            }
            return albumList(list, t.get("showTips").getAsBoolean(), objectType(t), t.get("multiplayer").getAsBoolean());
        });
        server.on("POST", "common/getAlbumDetail", r -> {
            JsonArray list = new JsonArray();
            album(r).getAsJsonArray("photos").forEach(p -> list.add(abs(p.getAsString())));
            return dataList(list);
        });
        server.on("POST", "common/getPhotoUrlWithStyle", r -> {
            JsonArray photos = album(r).getAsJsonArray("photos");
            int index = integer(r.body, "index") == null ? 0 : integer(r.body, "index");
            check(index >= 0 && index < photos.size(), -404, "照片不存在");
            return result(styled(photos.get(index).getAsString(), s(r.body, "thumbnailStyle"), null));
        });
        server.on("POST", "common/listPackage", r -> packageList(p -> true));
        server.on("POST", "common/listPackageByObjectType",
                r -> packageList(p -> objectType(p) == integer(r.body, "objectType")));
        server.on("POST", "common/getPackageDetailByVoucherCode", r -> {
            JsonObject code = exchangeCodes.get(s(r.body, "code"));
            check(code != null, -404, "兑换码无效");
            return obj("data", packageVo(packages.get(code.get("packageId").getAsInt())));
        });
        server.on("POST", "common/getThemeNumByVoucherIds", r -> {
            User u = user(r);
            int min = 0, max = 0;
            for (JsonElement id : array(r.body, "voucherIds")) {
                JsonObject v = voucher(u, id.getAsInt());
                min += v.get("minThemeNum").getAsInt();
                max += v.get("maxThemeNum").getAsInt();
            }
            return obj("data", obj("minThemeNum", min, "maxThemeNum", max));
        });
        // order
        server.on("POST", "order/babyInfoList", r -> babyList(user(r), 0));
        server.on("POST", "order/adultInfoList", r -> babyList(user(r), 1));
        server.on("GET", "order/deliveredPhoto/v2", r -> {
            User u = user(r);
            String id = r.query.get("orderId");
            JsonArray list = new JsonArray();
            for (Order o : orders.values()) {
                for (Item it : o.items) {
                    if (o.userId.equals(u.id) && (o.id.equals(id) || it.orderId.equals(id))) {
                        it.delivered.forEach(p -> list.add(photo(p)));
                    }
                }
            }
            return list;
        });
        server.on("POST", "order/deliveryOrder", r -> {
            Order o = order(user(r), s(r.body, "parentOrderId"));
            check(o.state == 145, -400, "订单当前不能选片");
            for (JsonElement e : array(r.body, "deliveryItems")) {
                JsonObject d = e.getAsJsonObject();
                for (Item it : o.items) {
                    if (it.orderId.equals(s(d, "orderId"))) {
                        it.delivered.clear();
                        array(d, "photoUrls").forEach(p -> it.delivered.add(base(p.getAsString())));
                    }
                }
            }
            setState(o, 150);
            return new JsonObject();
        });
        server.on("GET", "order/orderBabyInfo/", r -> {
            Order o = order(user(r), lastSegment(r));
            Baby b = o.babyId == null ? null : babies.get(o.babyId);
            return b == null ? new JsonObject() : babyInfo(b);
        });
        server.on("GET", "order/orderDetail/", r -> {
            User u = user(r);
            Order o = order(u, lastSegment(r));
            JsonObject vo = orderVo(o, u);
            vo.add("goodsItems", vo.get("orders"));
            return vo;
        });
        server.on("POST", "order/babyInfo", r -> {
            User u = user(r);
            Order o = order(u, s(r.body, "orderId"));
            Baby b = new Baby();
            b.id = nextBabyId++;
            b.userId = u.id;
            b.objectType = o.objectType;
            b.info = obj("babyId", b.id, "title", "宝贝" + b.id);
            for (String k : new String[]{"gender", "age", "height", "weight"}) {
                b.info.add(k, r.body.get(k));
            }
            materials(b, r.body, false);
            babies.put(b.id, b);
            o.babyId = b.id;
            materialsUploaded(o);
            return new JsonObject();
        });
        server.on("PUT", "order/babyInfo/", r -> {
            User u = user(r);
            Baby b = baby(u, Integer.valueOf(lastSegment(r)));
            materials(b, r.body, true);
            orders.values().stream().filter(o -> o.userId.equals(u.id) && Integer.valueOf(b.id).equals(o.babyId))
                    .forEach(this::materialsUploaded);
            return new JsonObject();
        });
        server.on("GET", "order/listParentOrderUpscaleResult", r -> {
            Order o = order(user(r), r.query.get("orderId"));
            JsonArray list = new JsonArray();
            for (Item it : o.items) {
                JsonArray photos = new JsonArray();
                it.results.forEach(p -> photos.add(photo(p)));
                list.add(obj("orderId", it.orderId, "parentOrderId", o.id, "themeId", it.themeId,
                        "themeTitle", themes.get(it.themeId).get("title"), "photos", photos));
            }
            return obj("dataList", list, "photoNum", o.photoNum);
        });
        server.on("POST", "order/orderAddress", r -> {
            order(user(r), s(r.body, "orderId")).address = address(r.body);
            return result(true);
        });
        server.on("GET", "order/orderList", r -> {
            User u = user(r);
            boolean all = Boolean.parseBoolean(r.query.get("containCanceledOrder"));
            JsonArray list = new JsonArray();
            orders.values().stream().filter(o -> o.userId.equals(u.id) && (all || o.state < 200))
                    .sorted(Comparator.comparingLong((Order o) -> o.time).reversed())
                    .forEach(o -> list.add(orderVo(o, u)));
            return dataList(page(list, parseInt(r.query.get("page"), 0), parseInt(r.query.get("size"), 10)));
        });
        // pay
        Handler byApp = r -> {
            JsonObject p = packages.get(integer(r.body, "packageId"));
            check(p != null, -404, "套餐不存在");
            Order o = newOrder(user(r), objectType(p), items(array(r.body, "goodsItems")));
            fromPackage(o, p);
            o.babyId = integer(r.body, "babyInfoId");
            return orderId(o);
        };
        server.on("POST", "pay/createOrderByApp", byApp);
        server.on("POST", "pay/createAdultOrderByApp", byApp);
        Handler byCode = r -> {
            User u = user(r);
            String code = s(r.body, "code");
            JsonObject record = u.records.stream().filter(x -> s(x, "code").equals(code) && recordState(x) == 0)
                    .findFirst().orElse(null);
            JsonObject ec = exchangeCodes.get(code);
            check(record != null || ec != null && !ec.get("used").getAsBoolean(), -421, "兑换码无效或已被使用");
            if (record == null) {
                record = settle(u, ec);
            }
            record.addProperty("state", 1);
            JsonObject p = packages.get(record.get("packageId").getAsInt());
            Order o = newOrder(u, objectType(p), items(array(r.body, "goodsItems")));
            fromPackage(o, p);
            o.price = 0;
            o.payPlatform = 100;
            return orderId(o);
        };
        server.on("POST", "pay/createOrderByVoucher", byCode);
        server.on("POST", "pay/createAdultOrderByVoucher", byCode);
        server.on("POST", "pay/createOrderByDistributorVoucher", r -> byDistributorVoucher(r, 0));
        server.on("POST", "pay/createAdultOrderByDistributorVoucher", r -> byDistributorVoucher(r, 1));
        server.on("POST", "pay/payOrderByApp", r -> {
            Order o = order(user(r), s(r.body, "parentOrderId"));
            check(o.state == 0, -400, "订单当前不能支付");
            Integer platform = integer(r.body, "payPlatform");
            o.payPlatform = platform == null ? 1 : platform;
            if (o.payPlatform == 100 || o.payPlatform == 101) {
                setState(o, 100);
                return new JsonObject();
            }
            // The answer only has the shape of WeChat app-pay parameters. The appId and partnerId
            // are fixed, and prepayId, nonceStr and sign are random hex, so no real payment can be
            // started with them. The order stays in state 0 until a test calls setState.
            return obj("appId", "wx-stub-app", "partnerId", "1900000001", "prepayId", "wx" + hex(28),
                    "packageVal", "Sign=WXPay", "nonceStr", hex(32),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(32).toUpperCase());
        });
        server.on("POST", "pay/cancelOrder", r -> {
            Order o = order(user(r), s(r.body, "parentOrderId"));
            check(o.state == 0, -400, "只能取消未支付的订单");
            setState(o, 200);
            return result(true);
        });
        server.on("POST", "pay/createRefund", r -> {
            Order o = order(user(r), s(r.body, "orderId"));
            check(o.state >= 100 && o.state < 150, -400, "订单当前不能退款");
            setState(o, 201);
            return result(true);
        });
        // personal
        server.on("POST", "personal/generateBabyInfoFileLink", r -> {
            Baby b = baby(user(r), integer(r.body, "babyId"));
            return result(server.baseUrl() + "download/baby/" + b.id + ".txt");
        });
        server.on("POST", "personal/getAlbumDetail", r -> {
            JsonArray list = new JsonArray();
            personal(user(r), integer(r.body, "albumId")).delivered.forEach(p -> list.add(photo(p).get("original")));
            return dataList(list);
        });
        server.on("POST", "personal/getPhotoUrlWithStyle", r -> {
            Item it = personal(user(r), integer(r.body, "albumId"));
            int index = integer(r.body, "index") == null ? 0 : integer(r.body, "index");
            check(index >= 0 && index < it.delivered.size(), -404, "照片不存在");
            return result(styled(it.delivered.get(index), s(r.body, "thumbnailStyle"), "?v=o&h=1600&w=1200"));
        });
        server.on("POST", "personal/listAlbumByTheme", r -> {
            User u = user(r);
            Item it = personal(u, integer(r.body, "themeId"));
            JsonArray list = new JsonArray();
            list.add(albumVo(it.personalId, s(themes.get(it.themeId), "title"), it.delivered.get(0) + "?v=t&h=400&w=300",
                    it.delivered.size()));
            return albumList(list, false, objectType(themes.get(it.themeId)), false);
        });
        server.on("POST", "personal/pageCollectTheme", r -> {
            User u = user(r);
            Integer type = integer(r.body, "objectType");
            JsonArray list = new JsonArray();
            for (int i = u.collects.size() - 1; i >= 0; i--) {
                JsonObject t = themes.get(u.collects.get(i));
                if (t != null && (type == null || objectType(t) == type)) {
                    list.add(themeVo(t, u));
                }
            }
            return dataList(page(list, r.body));
        });
        server.on("POST", "personal/pageThemeByUserId", r -> {
            User u = user(r);
            JsonArray list = new JsonArray();
            orders.values().stream().filter(o -> o.userId.equals(u.id))
                    .sorted(Comparator.comparingLong((Order o) -> o.time).reversed()).forEach(o -> {
                        for (Item it : o.items) {
                            if (it.personalId != null) {
                                JsonArray covers = new JsonArray();
                                it.delivered.stream().limit(4).forEach(p -> covers.add(photo(p).get("thumbnail")));
                                list.add(obj("id", it.personalId, "title", themes.get(it.themeId).get("title"),
                                        "createTime", o.time, "covers", covers));
                            }
                        }
                    });
            return dataList(page(list, r.body));
        });
        server.on("POST", "personal/updateBabyInfoTitle", r -> {
            baby(user(r), integer(r.body, "babyId")).info.add("title", r.body.get("title"));
            return result(true);
        });
        // voucher
        server.on("POST", "voucher/listRecord", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : user(r).records) {
                JsonObject vo = x.deepCopy();
                vo.addProperty("state", recordState(x));
                vo.addProperty("objectType", objectType(packages.get(x.get("packageId").getAsInt())));
                list.add(vo);
            }
            return dataList(list);
        });
        server.on("POST", "voucher/settleVoucher", r -> {
            User u = user(r);
            JsonObject ec = exchangeCodes.get(s(r.body, "code"));
            check(ec != null && !ec.get("used").getAsBoolean(), -420, "兑换码无效或已被使用");
            settle(u, ec);
            return result(true);
        });
        server.on("POST", "voucher/listDistributorVoucherRecord", r -> vouchers(user(r), v -> true));
        server.on("POST", "voucher/listAppendableDistributorVoucher", r -> {
            User u = user(r);
            JsonObject v = voucher(u, integer(r.body, "voucherId"));
            return vouchers(u, x -> x != v && voucherState(x) == 0 && objectType(x) == objectType(v));
        });
        // upload
        server.on("POST", "headPose/uploadBabyPhotoMaterial", r -> {
            user(r);
            Map<String, Request.Part> parts = r.multipart();
            Request.Part file = parts.get("file");
            check(file != null, -400, "缺少文件");
            Request.Part type = parts.get("photoMaterialType");
            String name = file.filename() == null ? "upload.jpg" : file.filename().replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "files/" + (nextId++) + "/" + name;
            files.put(path, file.data());
            String url = path + "?t=" + (type == null ? "" : type.text().trim());
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(file.data()));
                if (img != null) {
                    url += "&h=" + img.getHeight() + "&w=" + img.getWidth();
                }
            } catch (IOException ignored) {
                // not an image: served back without a size
            }
            return obj("url", abs(url));
        });
    }

    // ---- auth ----

    String[] issueCaptcha() {
        // Captcha tickets are made here rather than by a captcha service.
        // requestVerifyCodeByMobile accepts only a ticket that this method issued, together with
        // its rand string. Each ticket works only once, since the route removes it on use.
        String ticket = "t-" + hex(24), randStr = "@" + hex(6);
        captchas.put(ticket, randStr);
        return new String[]{ticket, randStr};
    }

    JsonObject login(String mobile) {
        User u = byMobile(mobile);
        if (u == null) {
            u = new User();
            u.id = "u" + (5000 + nextId++);
            u.mobile = mobile;
            u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            u.avatarUrl = "img/avatar_" + u.id + ".png?v=1&h=200&w=200";
            users.put(u.id, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return obj("user", obj("userId", u.id, "nickname", u.nickname, "avatarUrl", abs(u.avatarUrl), "auth", u.auth),
                "token", token);
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private User optUser(Request r) {
        String id = r.token() == null ? null : tokens.get(r.token());
        return id == null ? null : users.get(id);
    }

    private User user(Request r) {
        User u = optUser(r);
        check(u != null, -403, "登录失效，请重新登录");
        return u;
    }

    // ---- themes, albums, packages, places ----

    private JsonObject themePage(Request r, int objectType) {
        User u = optUser(r);
        Integer category = integer(r.body, "categoryId"), gender = integer(r.body, "gender"), age = integer(r.body, "recommendAge");
        JsonArray all = themes(t -> objectType(t) == objectType
                && (category == null || category == t.get("categoryId").getAsInt())
                && (gender == null || gender == t.get("gender").getAsInt())
                && (age == null || t.getAsJsonArray("ages").contains(new JsonPrimitive(age))), u);
        return obj("page", obj("total", all.size(), "dataList", page(all, r.body)));
    }

    private JsonArray themes(Predicate<JsonObject> filter, User u) {
        JsonArray list = new JsonArray();
        themes.values().stream().filter(filter).forEach(t -> list.add(themeVo(t, u)));
        return list;
    }

    private JsonObject themeVo(JsonObject t, User u) {
        int count = 0;
        for (JsonElement a : t.getAsJsonArray("albums")) {
            count += a.getAsJsonObject().getAsJsonArray("photos").size();
        }
        return obj("id", t.get("id"), "cover", abs(s(t, "cover")), "title", t.get("title"), "description",
                t.get("description"), "count", count, "collect", u != null && u.collects.contains(t.get("id").getAsInt()),
                "objectType", t.get("objectType"));
    }

    private JsonObject albumVo(int id, String title, String cover, int count) {
        return obj("id", id, "title", title, "cover", abs(cover), "count", count);
    }

    private static JsonObject albumList(JsonArray list, boolean showTips, int objectType, boolean multiplayer) {
        return obj("dataList", list, "showTips", showTips, "objectType", objectType, "multiplayer", multiplayer);
    }

    private JsonObject album(Request r) {
        JsonObject a = albums.get(integer(r.body, "albumId"));
        check(a != null, -404, "相册不存在");
        return a;
    }

    private static final Pattern STYLE = Pattern.compile("W(\\d+)H(\\d+)");

    /** The photo's URL, or with a style "W500H750" the same image at that size. */
    private String styled(String photo, String style, String original) {
        Matcher m = style == null ? null : STYLE.matcher(style);
        if (m == null || !m.matches()) {
            return abs(original == null ? photo : base(photo) + original);
        }
        return abs(base(photo) + "?style=" + style + "&h=" + m.group(2) + "&w=" + m.group(1));
    }

    private int targetId(Request r) {
        String id = s(r.body, "targetId");
        try {
            if (id != null && themes.containsKey(Integer.parseInt(id))) {
                return Integer.parseInt(id);
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw new ApiError(-404, "主题不存在");
    }

    private JsonObject packageList(Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        packages.values().stream().filter(filter).forEach(p -> list.add(packageVo(p)));
        return dataList(list);
    }

    private static JsonObject packageVo(JsonObject p) {
        JsonObject vo = p.deepCopy();
        vo.remove("vipInfo");
        vo.remove("objectType");
        vo.addProperty("intPhotoNum", p.get("photoNum").isJsonNull() ? 0 : p.get("photoNum").getAsInt());
        return vo;
    }

    private static JsonObject places(JsonArray source, String namesKey) {
        JsonArray list = new JsonArray(), names = new JsonArray();
        for (JsonElement e : source) {
            JsonObject p = e.getAsJsonObject();
            list.add(obj("id", p.get("id"), "name", p.get("name"), "code", p.get("code")));
            names.add(p.get("name"));
        }
        return obj("dataList", list, namesKey, names);
    }

    private static JsonArray child(JsonArray source, Integer id, String key) {
        for (JsonElement e : source) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().getAsJsonArray(key);
            }
        }
        return new JsonArray();
    }

    // ---- orders ----

    private Order newOrder(User u, int objectType, List<Item> items) {
        Order o = new Order();
        o.id = "P" + System.currentTimeMillis() + String.format("%04d", nextId++);
        o.userId = u.id;
        o.time = System.currentTimeMillis();
        o.objectType = objectType;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).orderId = o.id + "-" + (i + 1);
            o.items.add(items.get(i));
        }
        orders.put(o.id, o);
        return o;
    }

    /** Order items from goods items ({themeId, summary}; "id" or a nested "theme" are taken too; none: skipped). */
    private List<Item> items(JsonArray goods) {
        List<Item> list = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            Integer id = g.has("themeId") ? integer(g, "themeId")
                    : g.has("theme") ? integer(g.getAsJsonObject("theme"), "id") : integer(g, "id");
            if (id == null) {
                continue; // the app's goods item bean carries no theme yet
            }
            check(themes.containsKey(id), -404, "主题不存在");
            Item it = new Item();
            it.themeId = id;
            it.summary = s(g, "summary");
            list.add(it);
        }
        return list;
    }

    private static void fromPackage(Order o, JsonObject p) {
        o.packageId = p.get("id").getAsInt();
        o.price = Double.parseDouble(s(p, "price"));
        o.photoNum = p.get("photoNum").isJsonNull() ? 0 : p.get("photoNum").getAsInt();
        o.pickUpPhoto = !p.get("photoNum").isJsonNull();
    }

    private JsonObject byDistributorVoucher(Request r, int objectType) {
        User u = user(r);
        List<JsonObject> used = new ArrayList<>();
        for (JsonElement id : array(r.body, "voucherIds")) {
            JsonObject v = voucher(u, id.getAsInt());
            check(voucherState(v) == 0 && !used.contains(v), -400, "优惠券不可用");
            used.add(v);
        }
        check(!used.isEmpty(), -400, "请选择优惠券");
        Order o = newOrder(u, objectType, items(array(r.body, "goodsItems")));
        int lora = 0, total = 0;
        for (JsonObject v : used) {
            v.addProperty("state", 2);
            lora += v.get("loraNum").getAsInt();
            total += v.get("totalPhotoNum").getAsInt();
        }
        o.photoNum = total;
        o.pickUpPhoto = true;
        o.payPlatform = 101;
        o.voucherWithOnlyPhoto = lora == 0;
        o.babyId = integer(r.body, "babyInfoId");
        o.voucherInfo = obj("mobile", u.mobile, "loraNum", lora, "totalPhotoNumber", total);
        return orderId(o);
    }

    private Order order(User u, String id) {
        Order o = id == null ? null : orders.get(id);
        check(o != null && o.userId.equals(u.id), -404, "订单不存在");
        return o;
    }

    void setState(Order o, int state) {
        if (o == null) {
            throw new IllegalArgumentException("unknown order");
        }
        o.state = state;
        for (Item it : o.items) {
            if (state == 145 && it.results.isEmpty()) {
                for (int i = 1; i <= Math.max(6, o.photoNum / Math.max(1, o.items.size()) + 2); i++) {
                    it.results.add("img/res_" + it.orderId + "_" + i + ".png");
                }
            }
            if (state == 150 && it.personalId == null && !it.delivered.isEmpty()) {
                it.personalId = nextPersonalId++;
            }
        }
    }

    private JsonObject orderVo(Order o, User u) {
        JsonObject p = o.packageId == null ? null : packages.get(o.packageId);
        JsonArray items = new JsonArray();
        for (Item it : o.items) {
            items.add(obj("orderId", it.orderId, "theme", themeVo(themes.get(it.themeId), u), "summary", it.summary));
        }
        return obj("orderTime", o.time, "state", o.state, "parentOrderId", o.id, "packageInfo", p == null ? null : packageVo(p),
                "giftInfo", p == null ? new JsonArray() : p.get("giftInfo"), "vipInfo", p == null ? new JsonArray() : p.get("vipInfo"),
                "voucherRecordInfo", o.voucherInfo, "photoNum", o.photoNum, "addressInfo", o.address, "orders", items,
                "price", o.price, "manual", false, "payPlatform", o.payPlatform, "pickUpPhoto", o.pickUpPhoto,
                "voucherWithOnlyPhoto", o.voucherWithOnlyPhoto, "babyId", o.babyId, "objectType", o.objectType);
    }

    private static JsonObject orderId(Order o) {
        return obj("orderId", o.id);
    }

    private static JsonObject address(JsonObject b) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"receiverName", "mobile", "province", "city", "district", "addressDetail",
                "provinceCode", "cityCode", "districtCode"}) {
            if (b.has(k)) {
                a.add(k, b.get(k));
            }
        }
        a.addProperty("address", String.join("", nz(s(b, "province")), nz(s(b, "city")), nz(s(b, "district")),
                nz(s(b, "addressDetail"))));
        return a;
    }

    /** Photo URLs of a result base name, in the three sizes the app shows. */
    private JsonObject photo(String base) {
        return obj("thumbnail", abs(base + "?v=t&h=400&w=300"), "thumbnailDetail", abs(base + "?v=d&h=1000&w=750"),
                "original", abs(base + "?v=o&h=1600&w=1200"));
    }

    private Item personal(User u, Integer id) {
        for (Order o : orders.values()) {
            for (Item it : o.items) {
                if (o.userId.equals(u.id) && it.personalId != null && it.personalId.equals(id)) {
                    return it;
                }
            }
        }
        throw new ApiError(-404, "相册不存在");
    }

    // ---- babies ----

    private Baby baby(User u, Integer id) {
        Baby b = id == null ? null : babies.get(id);
        check(b != null && b.userId.equals(u.id), -404, "宝宝信息不存在");
        return b;
    }

    /**
     * Stores the four photo lists of a request; new photos are under review (state 0). An update
     * (keep) sends only the new photos: those held stay in front of them, except rejected ones
     * (state 2), which the new photos replace.
     */
    private void materials(Baby b, JsonObject body, boolean keep) {
        for (int i = 0; i < MATERIALS.length; i++) {
            JsonArray old = b.info.has(MATERIALS[i]) ? b.info.getAsJsonArray(MATERIALS[i]) : new JsonArray();
            JsonArray list = new JsonArray();
            if (keep) {
                old.forEach(x -> {
                    if (x.getAsJsonObject().get("state").getAsInt() != 2) {
                        list.add(x);
                    }
                });
            }
            for (JsonElement e : array(body, MATERIALS[i])) {
                String url = base(s(e.getAsJsonObject(), "url")) + query(s(e.getAsJsonObject(), "url"));
                JsonObject p = null;
                for (JsonElement x : old) {
                    if (s(x.getAsJsonObject(), "url").equals(url)) {
                        p = x.getAsJsonObject();
                    }
                }
                list.add(p != null ? p : obj("url", url, "state", 0, "photoMaterialType", i));
            }
            b.info.add(MATERIALS[i], list);
        }
    }

    private void materialsUploaded(Order o) {
        if (o.state == 100 || o.state == 110 || o.state == 120) {
            o.state = 105;
        }
    }

    private JsonObject babyInfo(Baby b) {
        JsonObject vo = b.info.deepCopy();
        for (String k : MATERIALS) {
            vo.getAsJsonArray(k).forEach(p -> p.getAsJsonObject().addProperty("url", abs(s(p.getAsJsonObject(), "url"))));
        }
        return vo;
    }

    private JsonObject babyList(User u, int objectType) {
        JsonArray list = new JsonArray();
        for (Baby b : babies.values()) {
            if (b.userId.equals(u.id) && b.objectType == objectType) {
                list.add(obj("id", b.id, "title", b.info.get("title"), "objectType", b.objectType));
            }
        }
        return dataList(list);
    }

    /** A generated link's file: the material URLs of the baby, one a line; or an uploaded file. */
    byte[] file(String path) {
        Matcher m = Pattern.compile("download/baby/(\\d+)\\.txt").matcher(path);
        if (m.matches() && babies.containsKey(Integer.parseInt(m.group(1)))) {
            StringBuilder sb = new StringBuilder();
            JsonObject info = babyInfo(babies.get(Integer.parseInt(m.group(1))));
            for (String k : MATERIALS) {
                info.getAsJsonArray(k).forEach(p -> sb.append(k).append(' ').append(s(p.getAsJsonObject(), "url")).append('\n'));
            }
            return sb.toString().getBytes(StandardCharsets.UTF_8);
        }
        return files.get(path);
    }

    // ---- vouchers ----

    private JsonObject settle(User u, JsonObject ec) {
        ec.addProperty("used", true);
        JsonObject record = obj("code", ec.get("code"), "title", ec.get("title"), "expiryDate", ec.get("expiryDate"),
                "state", 0, "packageId", ec.get("packageId"));
        u.records.add(record);
        return record;
    }

    /** Exchange-code record state: 0 valid, 1 used, 2 expired. */
    private static int recordState(JsonObject x) {
        int state = x.get("state").getAsInt();
        return state == 0 && x.get("expiryDate").getAsLong() < System.currentTimeMillis() ? 2 : state;
    }

    /** Distributor voucher state: 0 valid, 1 expired, 2 used. */
    private static int voucherState(JsonObject v) {
        int state = v.get("state").getAsInt();
        return state == 0 && v.get("expirationTime").getAsLong() < System.currentTimeMillis() ? 1 : state;
    }

    private static JsonObject voucher(User u, Integer id) {
        return u.vouchers.stream().filter(v -> id != null && v.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new ApiError(-404, "优惠券不存在"));
    }

    private static JsonObject vouchers(User u, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        u.vouchers.stream().filter(filter).forEach(v -> {
            JsonObject vo = v.deepCopy();
            vo.addProperty("state", voucherState(v));
            list.add(vo);
        });
        return dataList(list);
    }

    // ---- JSON helpers ----

    private String abs(String url) {
        return url == null || url.startsWith("http") ? url : server.baseUrl() + url;
    }

    /** The path of a URL on this server, without the base URL and query. */
    private String base(String url) {
        String u = url.startsWith(server.baseUrl()) ? url.substring(server.baseUrl().length()) : url;
        int q = u.indexOf('?');
        return q < 0 ? u : u.substring(0, q);
    }

    private static String query(String url) {
        int q = url.indexOf('?');
        return q < 0 ? "" : url.substring(q);
    }

    private static String lastSegment(Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static int objectType(JsonObject o) {
        return o.get("objectType").getAsInt();
    }

    private static JsonArray page(JsonArray all, JsonObject body) {
        Integer page = integer(body, "page"), size = integer(body, "size");
        return page(all, page == null ? 0 : page, size == null ? 10 : size);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page * size); i < Math.min(all.size(), (page + 1) * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** A JSON object from key, value pairs (values: JsonElement, Number, Boolean, String or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject dataList(JsonArray list) {
        return obj("dataList", list);
    }

    private static JsonObject result(Object value) {
        return obj("result", value);
    }

    /** Throws the error code and message unless the condition holds. */
    private static void check(boolean ok, int code, String message) {
        if (!ok) {
            throw new ApiError(code, message);
        }
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) {
            sb.append(Integer.toHexString(rnd.nextInt(16)));
        }
        return sb.toString();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? null : Integer.valueOf(e.getAsString());
        } catch (NumberFormatException ex) {
            throw new ApiError(-400, "参数错误: " + k);
        }
    }

    private static JsonArray array(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
