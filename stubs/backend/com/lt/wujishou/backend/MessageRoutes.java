package com.lt.wujishou.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Backend stand-in: notifications, FAQ, chat partners' names (token list).
 * <p>
 * Table "notices": a user's notifications (MsgListBean's fields plus userId; readFlag "0" unread, "1" read).
 * Table "questions": the FAQ (AnswerBean's title and content, plus source, the app it is for, and seq).
 * Table "imUsers": IM accounts (rectoken = IM id) with nickname and photo; photos are table "imPhotos" (name, type,
 * Base64 data), served at files/im/{name}. An account row whose "offlineToken" equals its token has been forced
 * offline (logged in elsewhere): the signed-in routes here answer it with zjstate 1.
 */
class MessageRoutes {
    private final StubServer s;

    /** A route for the signed-in user, given that user's account row. */
    private interface UserRoute {
        JsonObject handle(StubServer.Call call, JsonObject account);
    }

    MessageRoutes(StubServer s) {
        this.s = s;
        s.seed("/stub-seed-messages.json");
        s.route("GET", "files/im/*", call -> {
            JsonObject file = s.find("imPhotos", "name", call.rest);
            if (file == null) {
                throw new StubServer.HttpStatus(404, "no such file");
            }
            throw new StubServer.FileAnswer(Base64.getDecoder().decode(file.get("data").getAsString()),
                    file.get("type").getAsString());
        });

        // ---- notifications
        s.route("GET", "api-b/message/user/read/count", signedIn((call, account) -> {
            int unread = 0;
            for (JsonObject notice : notices(account)) {
                if ("0".equals(notice.get("readFlag").getAsString())) {
                    unread++;
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("data", unread);
            return answer;
        }));
        // newest first, a page at a time; totalPage is the number of notices (the app compares it with the rows it lists)
        s.route("GET", "api-b/message/user/message/list", signedIn((call, account) -> {
            int page;
            int size;
            try {
                page = Integer.parseInt(call.required("pageNumber"));
                size = Integer.parseInt(call.required("pageSize"));
            } catch (NumberFormatException e) {
                return StubServer.fail("分页参数错误");
            }
            if (page < 1 || size < 1) {
                return StubServer.fail("分页参数错误");
            }
            List<JsonObject> notices = notices(account);
            notices.sort((a, b) -> b.get("messageTime").getAsString().compareTo(a.get("messageTime").getAsString()));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(notices.size(), page * size); i++) {
                JsonObject row = notices.get(i).deepCopy();
                row.remove("userId");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", notices.size());
            data.add("messageList", list);
            return StubServer.ok(data);
        }));
        s.route("GET", "api-b/message/all/read", signedIn((call, account) -> {
            for (JsonObject notice : notices(account)) {
                notice.addProperty("readFlag", "1");
            }
            return StubServer.ok(null);
        }));
        // one notice's text; reading it marks it read
        s.route("GET", "api-b/message/info", signedIn((call, account) -> {
            String id = call.required("id");
            for (JsonObject notice : notices(account)) {
                if (notice.get("messageId").getAsString().equals(id)) {
                    notice.addProperty("readFlag", "1");
                    return StubServer.ok(notice);
                }
            }
            return StubServer.fail("通知不存在");
        }));

        // ---- FAQ of one app (source), in order; plain client, no sign-in
        s.route("GET", "api-b/question/user/list", call -> {
            String source = call.required("source");
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement e : s.table("questions")) {
                if (e.getAsJsonObject().get("source").getAsString().equals(source)) {
                    questions.add(e.getAsJsonObject());
                }
            }
            questions.sort((a, b) -> a.get("seq").getAsInt() - b.get("seq").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonObject question : questions) {
                JsonObject row = new JsonObject();
                row.add("title", question.get("title"));
                row.add("content", question.get("content"));
                data.add(row);
            }
            return StubServer.ok(data);
        });

        // ---- chat partners: nickname and photo of the IM ids in "rectoken", or of "userId" when no list is sent
        s.route("POST", "api-u/token/list", signedIn((call, account) -> {
            List<String> ids = new ArrayList<>();
            if (call.json != null && call.json.has("rectoken")) {
                for (JsonElement id : call.json.getAsJsonArray("rectoken")) {
                    ids.add(id.getAsString());
                }
            } else {
                ids.add(call.required("userId"));
            }
            JsonArray beans = new JsonArray();
            for (String id : ids) {
                JsonObject user = s.find("imUsers", "rectoken", id);
                if (user != null) {
                    JsonObject bean = user.deepCopy();
                    bean.addProperty("photo", s.baseUrl() + user.get("photo").getAsString());
                    beans.add(bean);
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("beans", beans);
            return answer;
        }));
    }

    /** Wraps a route for the signed-in user; a session forced offline gets zjstate 1 instead. */
    private StubServer.Route signedIn(UserRoute route) {
        return call -> {
            JsonObject account = call.account();
            if (account.has("offlineToken") && account.get("offlineToken").getAsString().equals(call.token)) {
                JsonObject answer = StubServer.fail("您的账号已在其他设备登录");
                answer.addProperty("zjstate", 1);
                return answer;
            }
            return route.handle(call, account);
        };
    }

    private List<JsonObject> notices(JsonObject account) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement e : s.table("notices")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(account.get("userId").getAsString())) {
                notices.add(e.getAsJsonObject());
            }
        }
        return notices;
    }
}
