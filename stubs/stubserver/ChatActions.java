package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server actions of the chat library (org.alrirex.chat ApiChat, ApiActionEnum) and its
 * socket.io side: a message sent to a chat is emitted as the "message" event to every member.
 * Chats live in the "chats" table (members, admin, who hid the chat, who read up to which
 * message, who muted it), messages in "chat_messages". Each answer is computed for the asking
 * user: the title and avatar of a dialog are the other user's, is_owner tells own messages (1),
 * other users' (0) and system messages (2).
 */
public class ChatActions implements Actions {

    private static final int PAGE = 20;
    private static final int PAGE_INTERESTING = 10;

    @Override
    public void register(StubServer server) {
        seed(server.state());
        server.action("chat_getall", this::chatList);
        server.action("chat_getchatbyuserid", this::chatByUser);
        server.action("chat_getchat", this::chat);
        server.action("chat_get_dialog", this::messages);
        server.action("chat_getmessages", this::messages);
        server.action("chat_paginate_dialog", this::messages);
        server.action("chat_addmessage", this::messageAdd);
        server.action("chat_delete", this::chatDelete);
        server.action("chat_markspam", this::chatSpam);
        server.action("chat_deletemsg", this::messageDelete);
        server.action("chat_markasread", this::markAsRead);
        server.action("chat_addchat", this::groupCreate);
        server.action("chat_getusers", this::groupUsers);
        server.action("chat_getfriends", this::groupFriends);
        server.action("chat_update", this::groupUpdate);
        server.action("chat_deluser", this::groupUserRemove);
        server.action("chat_adduser", this::groupUserAdd);
        server.action("chat_join", this::join);
        server.action("chat_updatesettings", this::settings);
        server.action("user_socketlog", call -> Call.ok());
        server.action("chat_getmyinteresting", this::interesting);
        server.action("chat_getallinteresting", this::interestingAll);
        server.action("friends_get", this::friends);
    }

    /** Public group chats of the cities, and one dialog of users 1 and 3, unless the state has chats. */
    private void seed(State state) {
        if (!state.table("chats").isEmpty()) {
            return;
        }
        // Seed times start an hour back, and message() moves each chat's updated_at to its last
        // message, so the dialog ends at time + 120 and sorts above the groups.
        long time = System.currentTimeMillis() / 1000 - 3600;
        JsonObject moscow = group(state, "Мамы Москвы", 0, new long[]{1}, time);
        moscow.addProperty("interesting", 1);
        moscow.addProperty("city_id", 1);
        message(state, moscow, 0, "Добро пожаловать в чат мам Москвы!", time);
        JsonObject spb = group(state, "Мамы Петербурга", 0, new long[]{2}, time);
        spb.addProperty("interesting", 1);
        spb.addProperty("city_id", 2);
        JsonObject pregnant = group(state, "Беременность", 0, new long[]{2, 3}, time);
        pregnant.addProperty("interesting", 1);
        JsonObject dialog = newChat(state, "single", "", new long[]{1, 3}, time);
        message(state, dialog, 3, "Привет! Как дела у Маши?", time + 60);
        message(state, dialog, 1, "Привет! Уже ходит сама.", time + 120);
    }

    //
    // Chats
    //
    private Object chatList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long userId = id(user);
        List<JsonObject> chats = new ArrayList<>();
        for (JsonObject chat : call.state.table("chats")) {
            if (isMember(chat, userId) && !contains(chat, "hidden", userId)) {
                chats.add(chat);
            }
        }
        // Newest updated_at first; message() sets updated_at on every send, so a chat with a new
        // message moves to the top of the list.
        chats.sort(Comparator.comparingLong((JsonObject chat) -> chat.get("updated_at").getAsLong()).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject chat : chats) {
            array.add(chatInfo(call.state, chat, userId));
        }
        JsonObject reply = Call.ok();
        reply.add("chats", array);
        return reply;
    }

    /** The dialog of the user and user_id, made when there is none yet. */
    private Object chatByUser(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long userId = id(user);
        long otherId = call.paramLong("user_id", 0);
        if (call.state.user(otherId) == null || otherId == userId) {
            return Call.error(404, "Пользователь не найден");
        }
        // The loop does not stop at the first match, so if two dialogs of the same pair exist, the
        // one added last is used.
        JsonObject chat = null;
        for (JsonObject row : call.state.findAll("chats", "type", "single")) {
            if (isMember(row, userId) && isMember(row, otherId)) {
                chat = row;
            }
        }
        if (chat == null) {
            chat = newChat(call.state, "single", "", new long[]{userId, otherId}, System.currentTimeMillis() / 1000);
        }
        remove(chat, "hidden", userId);
        JsonObject reply = Call.ok();
        reply.addProperty("user_id", otherId);
        reply.add("chat", chatInfo(call.state, chat, userId));
        return reply;
    }

    private Object chat(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        JsonObject reply = Call.ok();
        reply.add("chat", chatInfo(call.state, chat, id(user)));
        return reply;
    }

    /**
     * A page of messages, newest first; with last_message_id, those older than it. last_message_id
     * of the reply is the oldest one sent when older ones remain, else 0.
     */
    private Object messages(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long userId = id(user);
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        if (!isMember(chat, userId) && !isPublic(chat)) {
            return Call.error(403, "Нет доступа к чату");
        }
        // Without last_message_id the bound is Long.MAX_VALUE, so the first page starts at the
        // newest message; only that first request marks the chat read.
        long before = call.paramLong("last_message_id", Long.MAX_VALUE);
        if (!call.has("last_message_id") && isMember(chat, userId)) {
            // Opening a chat reads it.
            JsonObject last = lastMessage(call.state, chat);
            setRead(chat, userId, last == null ? 0 : id(last));
        }
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject message : call.state.findAll("chat_messages", "chat_id", id(chat))) {
            if (id(message) < before) {
                older.add(message);
            }
        }
        older.sort(Comparator.comparingLong((JsonObject message) -> id(message)).reversed());
        JsonArray messages = new JsonArray();
        for (JsonObject message : older.subList(0, Math.min(PAGE, older.size()))) {
            messages.add(messageInfo(call.state, message, userId));
        }
        JsonObject reply = Call.ok();
        reply.addProperty("chat_id", id(chat));
        reply.add("messages", messages);
        // With PAGE 20 and 25 older messages sorted newest first, this is the id of the 20th. A
        // request with it returns the other 5, and last_message_id becomes 0.
        reply.addProperty("last_message_id", older.size() > PAGE ? id(older.get(PAGE - 1)) : 0);
        long partner = partner(chat, userId);
        if (partner != 0) {
            reply.add("user", userObject(call.state, partner));
        }
        return reply;
    }

    /** Stores the message (with its photo) and emits it to every member's socket. */
    private Object messageAdd(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long userId = id(user);
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        if (!isMember(chat, userId)) {
            return Call.error(403, "Вы не участник чата");
        }
        String text = call.param("message", "");
        Call.Upload photo = call.upload("attachments[0]");
        if (text.trim().isEmpty() && photo == null) {
            return Call.error(100, "Пустое сообщение");
        }
        JsonObject message = message(call.state, chat, userId, text, System.currentTimeMillis() / 1000);
        if (photo != null) {
            message.getAsJsonArray("attachments").add(photo.url);
        }
        // Read by its author; shown again to members who hid the dialog.
        setRead(chat, userId, id(message));
        // Clearing hidden for all members after any message makes a dialog hidden by its partner
        // appear again in their chat_getall.
        chat.add("hidden", new JsonArray());
        for (JsonElement member : chat.getAsJsonArray("members")) {
            long memberId = member.getAsLong();
            call.server.emit(memberId, "message", socketMessage(call.state, message, memberId));
        }
        JsonObject reply = Call.ok();
        reply.add("chatMessage", socketMessage(call.state, message, userId));
        return reply;
    }

    /** A dialog is hidden for the user; a group is left (its admin's leaving removes it). */
    private Object chatDelete(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long userId = id(user);
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        if ("single".equals(chat.get("type").getAsString())) {
            add(chat, "hidden", userId);
        } else if (chat.get("admin_id").getAsLong() == userId) {
            call.state.table("chats").remove(chat);
        } else {
            remove(chat, "members", userId);
        }
        return Call.ok();
    }

    private Object chatSpam(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject spam = new JsonObject();
        spam.addProperty("chat_id", call.paramLong("chat_id", 0));
        spam.addProperty("user_id", id(user));
        call.state.table("chat_spam").add(spam);
        return Call.ok();
    }

    /** Only the author deletes a message; it stays in the list, marked deleted and emptied. */
    private Object messageDelete(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject message = call.state.find("chat_messages", "id", call.paramLong("msg_id", 0));
        if (message == null || message.get("user_id").getAsLong() != id(user)) {
            return Call.error(404, "Сообщение не найдено");
        }
        message.addProperty("deleted", 1);
        message.addProperty("content", "");
        message.add("attachments", new JsonArray());
        return Call.ok();
    }

    private Object markAsRead(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        JsonObject last = lastMessage(call.state, chat);
        setRead(chat, id(user), last == null ? 0 : id(last));
        return Call.ok();
    }

    //
    // Groups
    //
    /** title, user_ids as JSON array text, optional avatar file. */
    private Object groupCreate(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        String title = call.param("title", "").trim();
        if (title.isEmpty()) {
            return Call.error(100, "Введите название группы");
        }
        JsonArray userIds;
        try {
            userIds = JsonParser.parseString(call.param("user_ids", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Call.error(100, "Неверный список участников");
        }
        if (userIds.size() == 0) {
            return Call.error(100, "Выберите участников");
        }
        long[] members = new long[userIds.size()];
        for (int i = 0; i < members.length; i++) {
            members[i] = userIds.get(i).getAsLong();
        }
        JsonObject chat = group(call.state, title, id(user), members, System.currentTimeMillis() / 1000);
        Call.Upload avatar = call.upload("avatar");
        if (avatar != null) {
            chat.addProperty("avatar", avatar.url);
        }
        JsonObject reply = Call.ok();
        reply.add("chat", chatInfo(call.state, chat, id(user)));
        return reply;
    }

    /** Members after last_user_id, by id. */
    private Object groupUsers(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        long lastId = call.paramLong("last_user_id", 0);
        List<Long> ids = new ArrayList<>();
        for (JsonElement member : chat.getAsJsonArray("members")) {
            if (member.getAsLong() > lastId) {
                ids.add(member.getAsLong());
            }
        }
        ids.sort(null);
        JsonArray users = new JsonArray();
        for (long memberId : ids.subList(0, Math.min(PAGE, ids.size()))) {
            users.add(userObject(call.state, memberId));
        }
        JsonObject reply = Call.ok();
        reply.add("users", users);
        reply.add("chat", chatInfo(call.state, chat, id(user)));
        reply.addProperty("admin_id", chat.get("admin_id").getAsLong());
        return reply;
    }

    /** The user's friends who are not in the group yet, after last_user_id. */
    private Object groupFriends(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        long lastId = call.paramLong("last_user_id", 0);
        JsonArray data = new JsonArray();
        for (long friendId : friendIds(call.state, id(user))) {
            if (friendId > lastId && !isMember(chat, friendId)) {
                data.add(userObject(call.state, friendId));
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** The admin changes the title and/or the avatar. */
    private Object groupUpdate(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        if (chat.get("admin_id").getAsLong() != id(user)) {
            return Call.error(403, "Только администратор может менять группу");
        }
        String title = call.param("title");
        if (title != null && !title.trim().isEmpty()) {
            chat.addProperty("title", title.trim());
        }
        Call.Upload avatar = call.upload("avatar");
        if (avatar != null) {
            chat.addProperty("avatar", avatar.url);
        }
        JsonObject reply = Call.ok();
        reply.add("chat", chatInfo(call.state, chat, id(user)));
        return reply;
    }

    private Object groupUserRemove(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        long userId = call.paramLong("user_id", 0);
        // The admin cannot remove themselves here; leaving goes through chatDelete, where the
        // admin's leaving drops the whole chat row.
        if (chat.get("admin_id").getAsLong() != id(user) || userId == id(user)) {
            return Call.error(403, "Только администратор может удалять участников");
        }
        remove(chat, "members", userId);
        JsonObject reply = Call.ok();
        reply.addProperty("chat_id", id(chat));
        reply.addProperty("user_id", userId);
        return reply;
    }

    /** The admin, or any member when invitations are on, adds a user. */
    private Object groupUserAdd(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        long userId = call.paramLong("user_id", 0);
        if (!canInvite(chat, id(user))) {
            return Call.error(403, "Нет права приглашать");
        }
        if (call.state.user(userId) == null) {
            return Call.error(404, "Пользователь не найден");
        }
        add(chat, "members", userId);
        JsonObject reply = Call.ok();
        reply.addProperty("chat_id", id(chat));
        reply.add("user", userObject(call.state, userId));
        return reply;
    }

    /** Anyone joins a public (interesting or promo) chat. */
    private Object join(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        if (!isPublic(chat)) {
            return Call.error(403, "Чат закрыт");
        }
        add(chat, "members", id(user));
        JsonObject reply = Call.ok();
        reply.add("chat", chatInfo(call.state, chat, id(user)));
        return reply;
    }

    /** notify (0/1) for the user, or invitations (0/1) by the admin. */
    private Object settings(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        JsonObject chat = findChat(call);
        if (chat == null) {
            return chatNotFound();
        }
        if (call.has("notify")) {
            if (call.paramLong("notify", 1) == 0) {
                add(chat, "muted", id(user));
            } else {
                remove(chat, "muted", id(user));
            }
        }
        if (call.has("invitations")) {
            if (chat.get("admin_id").getAsLong() != id(user)) {
                return Call.error(403, "Только администратор может менять настройки");
            }
            chat.addProperty("invitations", call.paramLong("invitations", 0) == 1 ? 1 : 0);
        }
        return Call.ok();
    }

    //
    // Interesting chats
    //
    /** The chat of the user's city as the main one, and the other interesting chats. */
    private Object interesting(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long cityId = user.has("cityId") ? user.get("cityId").getAsLong() : 0;
        JsonObject main = null;
        JsonArray chats = new JsonArray();
        // The first interesting chat of the user's city becomes main_chat and is left out of
        // chats; other chats of that city stay in the list.
        for (JsonObject chat : call.state.findAll("chats", "interesting", 1)) {
            if (main == null && chat.has("city_id") && chat.get("city_id").getAsLong() == cityId) {
                main = chat;
            } else {
                chats.add(chatInfo(call.state, chat, id(user)));
            }
        }
        JsonObject reply = Call.ok();
        if (main != null) {
            reply.add("main_chat", chatInfo(call.state, main, id(user)));
        }
        reply.add("chats", chats);
        return reply;
    }

    private Object interestingAll(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        List<JsonObject> all = call.state.findAll("chats", "interesting", 1);
        int page = (int) Math.max(1, call.paramLong("page", 1));
        // Ceiling division with a floor of one page, e.g. 23 chats give (23 + 9) / 10 = 3 pages,
        // and page 3 covers indices 20 to 22. A page past the end yields an empty list.
        int totalPages = Math.max(1, (all.size() + PAGE_INTERESTING - 1) / PAGE_INTERESTING);
        JsonArray chats = new JsonArray();
        for (int i = (page - 1) * PAGE_INTERESTING; i < Math.min(all.size(), page * PAGE_INTERESTING); i++) {
            chats.add(chatInfo(call.state, all.get(i), id(user)));
        }
        JsonObject reply = Call.ok();
        reply.add("chats", chats);
        reply.addProperty("page", page);
        reply.addProperty("total_pages", totalPages);
        return reply;
    }

    /**
     * The friends of user_id (else of the user) after last_id whose name holds the name field
     * (ResponseUserList: data; the legacy profile's friends tab also reads name and city).
     */
    private Object friends(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError(call);
        }
        long lastId = call.paramLong("last_id", 0);
        String name = call.param("name", "").trim().toLowerCase();
        JsonArray data = new JsonArray();
        for (long friendId : friendIds(call.state, call.paramLong("user_id", id(user)))) {
            JsonObject friend = call.state.user(friendId);
            String fullName = (friend.get("firstname").getAsString() + " " + friend.get("secondname").getAsString()).toLowerCase();
            if (friendId > lastId && fullName.contains(name)) {
                JsonObject row = userObject(call.state, friendId);
                row.addProperty("name", string(friend, "name"));
                row.add("city", friend.has("city") ? friend.get("city").deepCopy() : null);
                data.add(row);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    //
    // State
    //
    private static JsonObject newChat(State state, String type, String title, long[] members, long time) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", state.nextId("chats"));
        chat.addProperty("type", type);
        chat.addProperty("title", title);
        chat.addProperty("avatar", "");
        chat.addProperty("admin_id", 0);
        chat.addProperty("interesting", 0);
        chat.addProperty("invitations", 0);
        chat.addProperty("updated_at", time);
        JsonArray memberIds = new JsonArray();
        for (long member : members) {
            memberIds.add(member);
        }
        chat.add("members", memberIds);
        chat.add("hidden", new JsonArray());
        chat.add("muted", new JsonArray());
        chat.add("read", new JsonObject());
        state.table("chats").add(chat);
        return chat;
    }

    /** A group whose admin (0: none) is also its first member. */
    private static JsonObject group(State state, String title, long adminId, long[] members, long time) {
        JsonObject chat = newChat(state, "group", title, members, time);
        chat.addProperty("admin_id", adminId);
        if (adminId != 0) {
            add(chat, "members", adminId);
        }
        return chat;
    }

    private static JsonObject message(State state, JsonObject chat, long userId, String text, long time) {
        JsonObject message = new JsonObject();
        message.addProperty("id", state.nextId("chat_messages"));
        message.addProperty("chat_id", id(chat));
        message.addProperty("user_id", userId);
        message.addProperty("content", text);
        message.addProperty("created_at", time);
        message.addProperty("deleted", 0);
        message.add("attachments", new JsonArray());
        state.table("chat_messages").add(message);
        chat.addProperty("updated_at", time);
        return message;
    }

    private static JsonObject lastMessage(State state, JsonObject chat) {
        JsonObject last = null;
        for (JsonObject message : state.findAll("chat_messages", "chat_id", id(chat))) {
            if (last == null || id(message) > id(last)) {
                last = message;
            }
        }
        return last;
    }

    private static void setRead(JsonObject chat, long userId, long messageId) {
        chat.getAsJsonObject("read").addProperty(String.valueOf(userId), messageId);
    }

    private static long read(JsonObject chat, long userId) {
        JsonElement read = chat.getAsJsonObject("read").get(String.valueOf(userId));
        return read == null ? 0 : read.getAsLong();
    }

    private static List<Long> friendIds(State state, long userId) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject row : state.table("friends")) {
            long a = row.get("user_id").getAsLong();
            long b = row.get("friend_id").getAsLong();
            if (a == userId && state.user(b) != null) {
                ids.add(b);
            } else if (b == userId && state.user(a) != null) {
                ids.add(a);
            }
        }
        ids.sort(null);
        return ids;
    }

    //
    // Replies
    //
    /** ChatInfo as the user sees it. */
    private static JsonObject chatInfo(State state, JsonObject chat, long userId) {
        JsonObject info = new JsonObject();
        boolean single = "single".equals(chat.get("type").getAsString());
        boolean member = isMember(chat, userId);
        long partner = partner(chat, userId);
        JsonObject partnerUser = partner == 0 ? null : state.user(partner);
        info.addProperty("id", id(chat));
        info.addProperty("type", chat.get("type").getAsString());
        info.addProperty("title", single && partnerUser != null ? name(partnerUser) : chat.get("title").getAsString());
        info.addProperty("avatar", single && partnerUser != null ? string(partnerUser, "avatar_90x90") : chat.get("avatar").getAsString());
        info.addProperty("updated_at", chat.get("updated_at").getAsLong());
        int unread = 0;
        long read = read(chat, userId);
        for (JsonObject message : state.findAll("chat_messages", "chat_id", id(chat))) {
            // Counts messages after the caller's read mark that others wrote and that are not
            // deleted; the reply gives non-members 0 regardless.
            if (id(message) > read && message.get("user_id").getAsLong() != userId && message.get("deleted").getAsInt() == 0) {
                unread++;
            }
        }
        info.addProperty("unread_count", member ? unread : 0);
        JsonObject last = lastMessage(state, chat);
        if (last != null) {
            info.add("last_message", messageInfo(state, last, userId));
        }
        info.addProperty("interesting", chat.get("interesting").getAsInt());
        info.addProperty("invitations", chat.get("invitations").getAsInt());
        info.addProperty("notifications", contains(chat, "muted", userId) ? 0 : 1);
        info.addProperty("can_write", member ? 1 : 0);
        info.addProperty("can_invite", canInvite(chat, userId) ? 1 : 0);
        info.addProperty("is_admin", chat.get("admin_id").getAsLong() == userId ? 1 : 0);
        info.addProperty("is_member", member ? 1 : 0);
        info.addProperty("users_number", chat.getAsJsonArray("members").size());
        return info;
    }

    /** MessageInfo as the user sees it. */
    private static JsonObject messageInfo(State state, JsonObject message, long userId) {
        JsonObject info = new JsonObject();
        long authorId = message.get("user_id").getAsLong();
        JsonObject author = state.user(authorId);
        info.addProperty("id", id(message));
        info.addProperty("content", message.get("content").getAsString());
        info.addProperty("created_at", message.get("created_at").getAsLong());
        info.addProperty("user_id", authorId);
        info.addProperty("user_name", author == null ? "" : name(author));
        info.addProperty("user_avatar", author == null ? "" : string(author, "avatar_90x90"));
        // Author id 0 marks a system message (the seed's welcome message uses it) and gives 2;
        // otherwise 1 for the caller's own messages, 0 for others.
        info.addProperty("is_owner", authorId == 0 ? 2 : authorId == userId ? 1 : 0);
        info.addProperty("deleted", message.get("deleted").getAsInt());
        info.add("attachments", message.getAsJsonArray("attachments").deepCopy());
        return info;
    }

    private static JsonObject socketMessage(State state, JsonObject message, long userId) {
        JsonObject info = messageInfo(state, message, userId);
        info.addProperty("chat_id", message.get("chat_id").getAsLong());
        return info;
    }

    /** UserObject of the chat library. */
    private static JsonObject userObject(State state, long userId) {
        JsonObject user = state.user(userId);
        JsonObject object = new JsonObject();
        object.addProperty("id", userId);
        object.addProperty("firstname", string(user, "firstname"));
        object.addProperty("secondname", string(user, "secondname"));
        object.addProperty("avatar_90x90", string(user, "avatar_90x90"));
        if (user.has("city")) {
            object.add("city_obj", user.get("city").deepCopy());
        }
        object.addProperty("online", user.has("online") ? user.get("online").getAsInt() : 0);
        object.addProperty("pregnant", user.has("pregnant") && user.get("pregnant").getAsBoolean());
        object.addProperty("planning", user.has("planning") && user.get("planning").getAsBoolean());
        object.addProperty("current_week", user.has("current_week") ? user.get("current_week").getAsInt() : 0);
        JsonArray children = new JsonArray();
        for (JsonObject child : state.findAll("children", "user_id", userId)) {
            JsonObject c = new JsonObject();
            c.addProperty("birthday", child.get("birthday").getAsLong());
            c.addProperty("gender", "m".equals(string(child, "sex")) ? 1 : "f".equals(string(child, "sex")) ? 2 : 0);
            children.add(c);
        }
        object.add("children", children);
        return object;
    }

    //
    // Helpers
    //
    private static JsonObject findChat(Call call) {
        return call.state.find("chats", "id", call.paramLong("chat_id", 0));
    }

    private static boolean isMember(JsonObject chat, long userId) {
        return contains(chat, "members", userId);
    }

    private static boolean isPublic(JsonObject chat) {
        return chat.get("interesting").getAsInt() == 1 || "promo".equals(chat.get("type").getAsString());
    }

    private static boolean canInvite(JsonObject chat, long userId) {
        return chat.get("admin_id").getAsLong() == userId
                || (isMember(chat, userId) && chat.get("invitations").getAsInt() == 1);
    }

    /** The other user of a dialog, else 0. */
    private static long partner(JsonObject chat, long userId) {
        if (!"single".equals(chat.get("type").getAsString())) {
            return 0;
        }
        for (JsonElement member : chat.getAsJsonArray("members")) {
            if (member.getAsLong() != userId) {
                return member.getAsLong();
            }
        }
        return 0;
    }

    private static boolean contains(JsonObject chat, String field, long userId) {
        for (JsonElement element : chat.getAsJsonArray(field)) {
            if (element.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static void add(JsonObject chat, String field, long userId) {
        if (!contains(chat, field, userId)) {
            chat.getAsJsonArray(field).add(userId);
        }
    }

    private static void remove(JsonObject chat, String field, long userId) {
        JsonArray array = chat.getAsJsonArray(field);
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsLong() == userId) {
                array.remove(i);
            }
        }
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    private static String name(JsonObject user) {
        return string(user, "firstname") + " " + string(user, "secondname");
    }

    private static String string(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /**
     * An unknown (expired) token: 117, an auth error for the app (ChatLibCallback.checkErrorAuth);
     * no token at all (the library asks before the app has handed it one): 401, which the app doesn't
     * take for a lost session.
     */
    private static Object authError(Call call) {
        if (call.token() == null || call.token().isEmpty()) {
            return Call.error(401, "Требуется авторизация");
        }
        return Call.error(117, "Сессия истекла, войдите снова");
    }

    private static Object chatNotFound() {
        return Call.error(404, "Чат не найден");
    }
}
