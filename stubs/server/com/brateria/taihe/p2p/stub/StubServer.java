/*
 * Stand-in for the lending platform's backend, which can't be had and is not rebuilt.
 * A plain local HTTP server that answers the app's clientInterface.do requests (a JSON POST whose
 * "method" key picks the operation, one GET for the server time) with the envelope HttpHelper reads,
 * taking its answers from seed.json beside this file. It keeps only the state the app's own jobs
 * set and read back: users and their tokens, the user fields the app sets, daily sign-in, messages'
 * read state. URLs in its replies point at itself, and it serves a plain page, image or APK for them.
 *
 * In a test: StubServer server = new StubServer().start(0);
 *            System.setProperty("taihe.server", server.url()); ... server.stop();
 * Alone:     java ... com.brateria.taihe.p2p.stub.StubServer [port]
 */
package com.brateria.taihe.p2p.stub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {

    static final String OK = "0000";
    static final String ACCESS_FAIL = "0001";
    static final String INVAIL_REQUEST = "0002";
    static final String BALANCE_ERROR = "0003";
    static final String UNKNOWN_ERROR = "9999";

    /** Methods answered without a login; every other method needs a known Token header. */
    static final Set<String> PUBLIC_METHODS = new HashSet<>(Arrays.asList(
            "aboutTaihe", "advertListQuery", "calculatorList", "clientVersionInfoQuery", "getStartPage",
            "getUserCenterIcon", "getRecommendSubject", "getLoanTypeList", "investmentList",
            "investmentDetail", "getCreatConstituteList", "listIndustryNews", "getLimitsDescription",
            "getProvinceAndCity", "getBankSubbranch", "sendFeedback", "login", "register",
            "sendMessageIdentify", "authMobile", "messageFindPassword"));

    /** The keys a reply's list may stand under. */
    static final String[] LIST_KEYS = {"DETAIL", "OUTLIST", "INDUSTRYNEWSLIST"};
    static final String[] USER_INFO_KEYS = {"AUTHENTICNAME", "AUTHENTICPAYPWD", "AVATARURL", "BIRTHDATE",
            "EMAIL", "MOBILE", "NAME", "NICKNAME", "SEX"};

    static final Pattern NOW = Pattern.compile("\\$\\{now([+-]\\d+)?\\}");

    private final JsonObject seed;
    private final JsonObject replies;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> tenders = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int serial = 1000;
    private HttpServer server;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found beside " + StubServer.class.getName());
        }
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        replies = seed.getAsJsonObject("replies");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            addUser(user.getAsJsonObject().deepCopy());
        }
    }

    /** Starts on the given loopback port; 0 picks a free one. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        return this;
    }

    /** The value for the app's taihe.server setting, e.g. http://127.0.0.1:8089 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in backend at " + stub.url() + "  (run the app with -Dtaihe.server=" + stub.url() + ")");
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.endsWith("/clientInterface.do")) {
                if ("GET".equals(exchange.getRequestMethod())) {
                    send(exchange, 200, "text/plain", String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
                } else {
                    JsonObject request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                    answer(exchange, base, request);
                }
            } else if (path.startsWith("/img/")) {
                byte[] image = images.get(path.substring(5));
                send(exchange, 200, image != null ? "image/jpeg" : "image/png", image != null ? image : png(path));
            } else if (path.startsWith("/apk/")) {
                send(exchange, 200, "application/vnd.android.package-archive", "stand-in apk\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                send(exchange, 200, "text/html; charset=utf-8", html(path.substring(6), exchange.getRequestURI().getRawQuery()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, "", UNKNOWN_ERROR, "未知错误", null);
        }
    }

    private void answer(HttpExchange exchange, String base, JsonObject request) throws IOException {
        String method = str(request, "method");
        JsonObject user = tokens.get(exchange.getRequestHeaders().getFirst("Token"));
        if (method == null) {
            reply(exchange, base, INVAIL_REQUEST, "非法请求", null);
            return;
        }
        if (user == null && !PUBLIC_METHODS.contains(method)) {
            send(exchange, 401, "text/plain", "登录状态失效".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out;
        switch (method) {
            case "login": {
                JsonObject found = users.get(str(request, "USERNAME"));
                if (found == null || !str(found, "USERPWD").equals(str(request, "USERPWD"))) {
                    reply(exchange, base, ACCESS_FAIL, "用户名或密码错误", null);
                    return;
                }
                out = loginReply(found);
                break;
            }
            case "register": {
                if (users.containsKey(str(request, "MOBILE"))) {
                    reply(exchange, base, ACCESS_FAIL, "该手机号已注册", null);
                    return;
                }
                JsonObject added = seed.getAsJsonObject("newUser").deepCopy();
                added.addProperty("MOBILE", str(request, "MOBILE"));
                added.addProperty("USERPWD", str(request, "LOGINPSWD"));
                addUser(added);
                out = loginReply(added);
                break;
            }
            case "messageFindPassword": {
                JsonObject found = users.get(str(request, "MOBILE"));
                if (found == null) {
                    reply(exchange, base, ACCESS_FAIL, "该手机号未注册", null);
                    return;
                }
                found.addProperty("USERPWD", str(request, "LOGINPSWD"));
                out = null;
                break;
            }
            case "changePassword":
                user.addProperty("USERPWD", str(request, "NEWPW"));
                out = null;
                break;
            case "setPayPassword":
            case "changePayPassword":
                user.addProperty("PAYPWD", str(request, "NEWPW"));
                user.addProperty("AUTHENTICPAYPWD", "1");
                out = null;
                break;
            case "messageFindPayPassword":
                user.addProperty("PAYPWD", str(request, "PAYPSWD"));
                user.addProperty("AUTHENTICPAYPWD", "1");
                out = null;
                break;
            case "userNickName":
                user.addProperty("NICKNAME", str(request, "NICKNAME"));
                out = null;
                break;
            case "changeAvatar": {
                String name = "avatar-" + (++serial) + ".jpg";
                images.put(name, Base64.getMimeDecoder().decode(str(request, "AVATARIMGSTR")));
                user.addProperty("AVATARURL", "${server}/img/" + name);
                out = new JsonObject();
                out.addProperty("AVATARURL", "${server}/img/" + name);
                break;
            }
            case "authenticName": {
                user.addProperty("NAME", str(request, "NAME"));
                user.addProperty("AUTHENTICNAME", str(request, "IDCARD"));
                JsonObject card = seed.getAsJsonObject("newBankCard").deepCopy();
                card.addProperty("BANKCARDID", str(request, "BANKCARD"));
                user.getAsJsonArray("BANKCARDS").add(card);
                out = payReply("authentic", "0.01", "");
                break;
            }
            case "getUserInfo":
                out = new JsonObject();
                for (String key : USER_INFO_KEYS) {
                    out.add(key, user.get(key));
                }
                break;
            case "getAssetInformation":
                out = reply(method);
                out.add("AVABAL", user.get("AVABAL"));
                out.add("AUTHENTICNAME", user.get("AUTHENTICNAME"));
                break;
            case "getBindBankCards":
                out = reply(method);
                out.add("BANKCARDS", user.get("BANKCARDS"));
                out.addProperty("TOTALRECORD", user.getAsJsonArray("BANKCARDS").size());
                break;
            case "getDeltaDetails":
            case "getWithdrawDetails":
            case "equRolloutInfo":
                out = reply(method);
                if (user.getAsJsonArray("BANKCARDS").size() > 0) {
                    JsonObject card = user.getAsJsonArray("BANKCARDS").get(0).getAsJsonObject();
                    out.add("BANKNAME", card.get("BANKNAME"));
                    out.add("BANKCARDID", card.get("BANKCARDID"));
                }
                break;
            case "registration": {
                boolean signed = LocalDate.now().toString().equals(str(user, "SIGNEDDATE"));
                if ("1".equals(str(request, "CODE"))) {
                    if (signed) {
                        reply(exchange, base, ACCESS_FAIL, "今天已经签到过了", null);
                        return;
                    }
                    user.addProperty("SIGNEDDATE", LocalDate.now().toString());
                    signed = true;
                }
                out = reply(method);
                out.addProperty("CODE", signed ? "1" : "0");
                break;
            }
            case "userMessageList":
                out = reply(method);
                for (JsonElement message : out.getAsJsonArray("DETAIL")) {
                    JsonObject m = message.getAsJsonObject();
                    m.addProperty("READSTATE", isRead(user, str(m, "MESSAGEID")) ? "2" : "1");
                }
                break;
            case "userMessageDetail":
                out = null;
                for (JsonElement message : reply("userMessageList").getAsJsonArray("DETAIL")) {
                    if (str(message.getAsJsonObject(), "MESSAGEID").equals(str(request, "MESSAGEID"))) {
                        markRead(user, str(request, "MESSAGEID"));
                        out = new JsonObject();
                        out.add("CONTENT", message.getAsJsonObject().get("CONTENT"));
                    }
                }
                if (out == null) {
                    reply(exchange, base, INVAIL_REQUEST, "消息不存在", null);
                    return;
                }
                break;
            case "readUserMessageAll":
                for (JsonElement message : reply("userMessageList").getAsJsonArray("DETAIL")) {
                    markRead(user, str(message.getAsJsonObject(), "MESSAGEID"));
                }
                out = null;
                break;
            case "userMessageCount": {
                int unread = 0;
                for (JsonElement message : reply("userMessageList").getAsJsonArray("DETAIL")) {
                    unread += isRead(user, str(message.getAsJsonObject(), "MESSAGEID")) ? 0 : 1;
                }
                out = new JsonObject();
                out.addProperty("COUNT", unread);
                break;
            }
            case "investmentList":
                if (!replies.has(method + "#" + str(request, "CODE"))) {
                    reply(exchange, base, INVAIL_REQUEST, "非法请求", null);
                    return;
                }
                out = reply(method + "#" + str(request, "CODE"));
                break;
            case "investmentDetail": {
                String code = str(request, "CODE");
                if ("2".equals(code)) {
                    out = reply("investmentDetail#2");
                    break;
                }
                out = product(code, str(request, "ITEMID"));
                if (out == null) {
                    reply(exchange, base, INVAIL_REQUEST, "项目不存在", null);
                    return;
                }
                break;
            }
            case "tender":
            case "tenderTx": {
                double invest = num(request, "INVEST");
                if (invest > user.get("AVABAL").getAsDouble()) {
                    reply(exchange, base, BALANCE_ERROR, "账户余额不足", null);
                    return;
                }
                out = reply("tender");
                out.addProperty("ITEMID", str(request, "ITEMID"));
                out.addProperty("INVESTID", "I" + (++serial));
                out.addProperty("INVESTMONEY", invest);
                out.add("AVABAL", user.get("AVABAL"));
                JsonObject item = product(str(request, "CODE"), str(request, "ITEMID"));
                if (item != null) {
                    out.add("ITEMTITLE", item.get("ITEMTITLE"));
                    out.addProperty("ITEMRATE", item.get("ITEMRATE").getAsDouble());
                }
                tenders.put(str(out, "INVESTID"), out.deepCopy());
                break;
            }
            case "reTender":
            case "reTenderTx":
                out = tenders.containsKey(str(request, "INVESTID")) ? tenders.get(str(request, "INVESTID")).deepCopy() : reply("tender");
                out.addProperty("INVESTID", str(request, "INVESTID"));
                for (JsonElement loan : replies.getAsJsonObject("getLoanOutList").getAsJsonArray("DETAIL")) {
                    JsonObject l = loan.getAsJsonObject();
                    if (str(l, "INVESTID").equals(str(request, "INVESTID"))) {
                        out.add("ITEMID", l.get("LOANINFOID"));
                        out.add("ITEMTITLE", l.get("LOANINFOTITLE"));
                        out.addProperty("INVESTMONEY", l.get("BIDDINGAMOUNT").getAsDouble());
                    }
                }
                out.add("AVABAL", user.get("AVABAL"));
                break;
            case "purchase": {
                double invest = num(request, "INVESTMONEY");
                if (invest > user.get("AVABAL").getAsDouble()) {
                    reply(exchange, base, BALANCE_ERROR, "账户余额不足", null);
                    return;
                }
                out = reply(method);
                out.addProperty("ITEMID", str(request, "ITEMID"));
                out.addProperty("INVESTID", "E" + (++serial));
                out.addProperty("INVESTMONEY", invest);
                out.addProperty("AVABAL", user.get("AVABAL").getAsString());
                break;
            }
            case "assignmentApplyInfo":
                out = reply(method);
                out.addProperty("INVESTID", str(request, "INVESTID"));
                break;
            case "payment":
            case "paymentTx":
            case "equPay":
                out = payReply(method, null, "INVESTID=" + str(request, "INVESTID"));
                if ("equPay".equals(method)) {
                    out.addProperty("PAYTYPE", str(request, "PAYTYPE"));
                }
                break;
            case "confirmRecharge":
                out = payReply("recharge", str(request, "RECHARGEAMOUNT"), "amount=" + str(request, "RECHARGEAMOUNT"));
                break;
            case "confirmWithdrawals":
                out = payReply("withdraw", str(request, "WITHDRAWAMOUNT"), "amount=" + str(request, "WITHDRAWAMOUNT"));
                break;
            case "equRollout":
                out = payReply("rollout", str(request, "MONEY"), "amount=" + str(request, "MONEY"));
                break;
            case "assignmentApply":
                out = payReply("assignment", str(request, "ROLLOUTAMOUNT"), "INVESTID=" + str(request, "INVESTID") + "&amount=" + str(request, "ROLLOUTAMOUNT"));
                break;
            case "cpTransaction":
                out = payReply("lianlian", null, "");
                break;
            case "sendMessageIdentify":
            case "authMobile":
            case "sendFeedback":
            case "cancelPurchase":
            case "cancelAssignment":
                out = null;
                break;
            default:
                if (!replies.has(method)) {
                    reply(exchange, base, INVAIL_REQUEST, "非法请求", null);
                    return;
                }
                out = reply(method);
        }
        reply(exchange, base, OK, "", paged(out, request));
    }

    /** A copy of the seed's reply for a method. */
    private JsonObject reply(String key) {
        return replies.getAsJsonObject(key).deepCopy();
    }

    /** Cuts a reply's list to the page the request asks for, and fills in the paging numbers. */
    private static JsonObject paged(JsonObject out, JsonObject request) {
        if (out == null || !request.has("PAGENUM") || !request.has("PAGESIZE")) {
            return out;
        }
        for (String key : LIST_KEYS) {
            if (out.has(key) && out.get(key).isJsonArray()) {
                JsonArray all = out.getAsJsonArray(key);
                int pageNum = Math.max(1, (int) num(request, "PAGENUM"));
                int size = Math.max(1, (int) num(request, "PAGESIZE"));
                JsonArray page = new JsonArray();
                for (int i = (pageNum - 1) * size; i < Math.min(all.size(), pageNum * size); i++) {
                    page.add(all.get(i));
                }
                out.add(key, page);
                out.addProperty("TOTALPAGE", (all.size() + size - 1) / size);
                out.addProperty("CURRENTPAGE", pageNum);
                out.addProperty("PAGENUM", pageNum);
                out.addProperty("TOTALRECORD", all.size());
                out.addProperty("CURRENTRECORD", page.size());
            }
        }
        return out;
    }

    /** A product of the list of the given CODE (any list when null), found by ITEMID. */
    private JsonObject product(String code, String itemId) {
        for (String c : new String[] {"0", "1", "3", "4"}) {
            if (code != null && !code.equals(c)) {
                continue;
            }
            for (JsonElement item : replies.getAsJsonObject("investmentList#" + c).getAsJsonArray("DETAIL")) {
                if (str(item.getAsJsonObject(), "ITEMID").equals(itemId)) {
                    return item.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** The reply of a pay or confirm step: the pay SDK's order text and the server's result page. */
    private JsonObject payReply(String what, String amount, String query) {
        JsonObject order = new JsonObject();
        order.addProperty("no_order", what + (++serial));
        order.addProperty("money_order", amount == null ? "0" : amount);
        JsonObject out = new JsonObject();
        out.addProperty("SIGN", order.toString());
        out.addProperty("PAYTYPE", "0");
        out.addProperty("URL", "${server}/page/" + what + "?" + query + (query.isEmpty() ? "" : "&") + "code=");
        return out;
    }

    private JsonObject loginReply(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject out = new JsonObject();
        for (String key : USER_INFO_KEYS) {
            if (!"NICKNAME".equals(key)) {
                out.add(key, user.get(key));
            }
        }
        out.addProperty("TOKEN", token);
        return out;
    }

    private void addUser(JsonObject user) {
        if (!user.has("BANKCARDS")) {
            user.add("BANKCARDS", new JsonArray());
        }
        users.put(str(user, "MOBILE"), user);
    }

    /** Whether a user has read a message; at first those the seed marks read ("2") are. */
    private boolean isRead(JsonObject user, String messageId) {
        if (!user.has("READ")) {
            user.add("READ", new JsonArray());
            for (JsonElement message : replies.getAsJsonObject("userMessageList").getAsJsonArray("DETAIL")) {
                if ("2".equals(str(message.getAsJsonObject(), "READSTATE"))) {
                    user.getAsJsonArray("READ").add(str(message.getAsJsonObject(), "MESSAGEID"));
                }
            }
        }
        for (JsonElement id : user.getAsJsonArray("READ")) {
            if (id.getAsString().equals(messageId)) {
                return true;
            }
        }
        return false;
    }

    private void markRead(JsonObject user, String messageId) {
        if (!isRead(user, messageId)) {
            user.getAsJsonArray("READ").add(messageId);
        }
    }

    private void reply(HttpExchange exchange, String base, String code, String content, JsonObject output) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("RESPONSECODE", code);
        envelope.addProperty("RESPONSECONTENT", content);
        if (output != null) {
            envelope.add("OUTPUT", output);
        } else {
            envelope.addProperty("OUTPUT", "");
        }
        String text = new GsonBuilder().disableHtmlEscaping().create().toJson(envelope).replace("${server}", base);
        Matcher m = NOW.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long now = System.currentTimeMillis() + (m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
            m.appendReplacement(sb, String.valueOf(now));
        }
        m.appendTail(sb);
        send(exchange, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] html(String name, String query) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><h1>").append(escape(name)).append("</h1>");
        if (query != null) {
            for (String pair : query.split("&")) {
                html.append("<p>").append(escape(URLDecoder.decode(pair, "UTF-8"))).append("</p>");
            }
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 32x32 PNG of one colour, taken from the path so that different images tell apart. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double num(JsonObject json, String key) {
        return json.get(key).getAsDouble();
    }
}
