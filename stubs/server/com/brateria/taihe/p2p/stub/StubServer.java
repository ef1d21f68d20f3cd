/*
 * Stand-in for the lending platform's backend, which can't be had and is not rebuilt.
 * A plain local HTTP server that answers the app's clientInterface.do requests (a JSON POST whose
 * "method" key picks the operation, one GET for the server time) with the envelope HttpHelper reads.
 * Each answer is computed from the request and the user's state, which starts from seed.json beside
 * this file: users and their tokens, their balance, T-coins, e账户 holding, bank cards, records and
 * lists (investments, fund flow, T-coins, e账户 history), daily sign-in and messages' read state.
 * A buy makes an unpaid investment; paying it from the balance (trade password checked) takes the
 * amount from the balance; withdrawals and e账户 roll-outs take from the balance or the holding.
 * Orders handed to the pay SDK (recharge, bank-card e账户 pay, binding) wait under their order
 * number; the request of their result page, which the app opens with the SDK's answer, stands for
 * the pay service's notice: code 0000 applies the order once (the card and real name, masked, the money),
 * any other code nothing. SMS codes are made per phone and purpose, printed in this log, and
 * checked; old passwords are checked.
 * URLs in its replies point at itself, and it serves a plain page, image or APK for them.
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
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
    static final String TENDER_BALANCE_ERROR = "0004";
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

    /** The user's own records and lists, by method, and the key their rows stand under. */
    static final Map<String, String> OWN_KEYS = new HashMap<>();
    static {
        for (String method : new String[] {"getLoanOutList", "getFundTransList", "getRichCoinList", "currentHoldingsList",
                "equRecordList", "equIncomeList", "getEarningBill", "inviteFriends", "rewardsInfo"}) {
            OWN_KEYS.put(method, "DETAIL");
        }
        OWN_KEYS.put("getRevenueList", "REVENUELIST");
        OWN_KEYS.put("getCreditorOutList", "OUTLIST");
    }
    /** RegisterFragment's MESSAGE_TYPE_REGISTER: register carries its code without the type. */
    static final String REGISTER_CODE_TYPE = "1";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final Pattern NOW = Pattern.compile("\\$\\{now([+-]\\d+)?\\}");

    private final JsonObject seed;
    private final JsonObject replies;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** SMS codes made, by phone and purpose ("13800000001#1") and by phone alone (the last one). */
    private final Map<String, String> codes = new HashMap<>();
    /** Orders handed to the pay SDK, by order number, until their result page reports them paid. */
    private final Map<String, JsonObject> pending = new HashMap<>();
    private final Random random = new Random();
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

    /** The last SMS code made for a phone, as its owner reads it in the message (and in this log). */
    public synchronized String code(String mobile) {
        return codes.get(mobile);
    }

    /** A copy of what the stand-in holds of a user: balance, passwords, cards, records... */
    public synchronized JsonObject user(String mobile) {
        return users.get(mobile).deepCopy();
    }

    /**
     * The products on offer in the list of a CODE ("0" 散标, "1" 乐转, "3" i存, "4" u选): the list
     * itself, which a test changes as the platform publishes or withdraws products.
     */
    public synchronized JsonArray products(String code) {
        return replies.getAsJsonObject("investmentList#" + code).getAsJsonArray("DETAIL");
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
            } else if (path.startsWith("/page/") || path.startsWith("/app/about/")) {
                paid(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "text/html; charset=utf-8", html(path.substring(path.lastIndexOf('/') + 1), exchange.getRequestURI().getRawQuery()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refused e) {
            reply(exchange, "", ACCESS_FAIL, e.getMessage(), null);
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
        if (request.has("PAYPWD") && !str(request, "PAYPWD").equals(str(user, "PAYPWD"))) {
            fail(user.has("PAYPWD") ? "交易密码错误" : "请先设置交易密码");
        }
        JsonObject out;
        switch (method) {
            case "login": {
                JsonObject found = users.get(str(request, "USERNAME"));
                if (found == null || !str(found, "USERPWD").equals(str(request, "USERPWD"))) {
                    fail("用户名或密码错误");
                }
                out = loginReply(found);
                break;
            }
            case "sendMessageIdentify": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(str(request, "MOBILE") + "#" + str(request, "MESSAGETYPE"), code);
                codes.put(str(request, "MOBILE"), code);
                System.out.println("StubServer: 验证码 " + code + " 发往 " + str(request, "MOBILE") + "（类型 " + str(request, "MESSAGETYPE") + "）");
                out = null;
                break;
            }
            case "register": {
                if (users.containsKey(str(request, "MOBILE"))) {
                    fail("该手机号已注册");
                }
                useCode(str(request, "MOBILE"), REGISTER_CODE_TYPE, str(request, "SIGN"));
                JsonObject inviter = request.has("SPREADER") ? users.get(str(request, "SPREADER")) : null;
                JsonObject added = seed.getAsJsonObject("newUser").deepCopy();
                added.addProperty("MOBILE", str(request, "MOBILE"));
                added.addProperty("USERPWD", str(request, "LOGINPSWD"));
                addUser(added);
                if (inviter != null) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("DESCRIPTION", "已注册");
                    friend.addProperty("TIME", LocalDate.now().toString());
                    friend.addProperty("USERNAME", str(added, "MOBILE").substring(0, 3) + "****" + str(added, "MOBILE").substring(7));
                    list(inviter, "inviteFriends").add(friend);
                }
                out = loginReply(added);
                break;
            }
            case "messageFindPassword": {
                JsonObject found = users.get(str(request, "MOBILE"));
                if (found == null) {
                    fail("该手机号未注册");
                }
                useCode(str(request, "MOBILE"), str(request, "MESSAGETYPE"), str(request, "SIGN"));
                found.addProperty("USERPWD", str(request, "LOGINPSWD"));
                out = null;
                break;
            }
            case "changePassword":
                if (!str(request, "OLDPW").equals(str(user, "USERPWD"))) {
                    fail("原登录密码错误");
                }
                user.addProperty("USERPWD", str(request, "NEWPW"));
                out = null;
                break;
            case "changePayPassword":
                if (!str(request, "OLDPW").equals(str(user, "PAYPWD"))) {
                    fail("原交易密码错误");
                }
                user.addProperty("PAYPWD", str(request, "NEWPW"));
                out = null;
                break;
            case "setPayPassword":
                user.addProperty("PAYPWD", str(request, "NEWPW"));
                user.addProperty("AUTHENTICPAYPWD", "1");
                out = null;
                break;
            case "messageFindPayPassword":
                if (!str(user, "MOBILE").equals(str(request, "MOBILE"))) {
                    fail("手机号与当前账户不符");
                }
                useCode(str(request, "MOBILE"), str(request, "MESSAGETYPE"), str(request, "SIGN"));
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
                JsonObject binding = new JsonObject();
                for (Map.Entry<String, JsonElement> bank : seed.getAsJsonObject("cardBanks").entrySet()) {
                    if (str(request, "BANKCARD").startsWith(bank.getKey())) {
                        binding.add("BANKNAME", bank.getValue());
                    }
                }
                if (!binding.has("BANKNAME")) {
                    fail("暂不支持该银行卡");
                }
                binding.add("NAME", request.get("NAME"));
                binding.add("IDCARD", request.get("IDCARD"));
                binding.add("BANKCARD", request.get("BANKCARD"));
                out = payReply("authentic", "0.01", "", user, binding);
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
                assets(user, out);
                break;
            case "getBindBankCards":
                out = new JsonObject();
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
                } else {
                    out.addProperty("BANKNAME", "");
                    out.addProperty("BANKCARDID", "");
                }
                if ("getDeltaDetails".equals(method)) {
                    out.addProperty("CERTIFICATIONSTATUS", str(user, "AUTHENTICNAME").isEmpty() ? 0 : 1);
                    out.addProperty("BALANCEAMOUNTDESC", "账户余额：" + money(balance(user)) + "元");
                } else {
                    out.addProperty("WITHDRAWAMOUNT", money("equRolloutInfo".equals(method) ? holding(user) : balance(user)));
                }
                break;
            case "registration": {
                boolean signed = LocalDate.now().toString().equals(str(user, "SIGNEDDATE"));
                out = reply(method);
                if ("1".equals(str(request, "CODE"))) {
                    if (signed) {
                        fail("今天已经签到过了");
                    }
                    user.addProperty("SIGNEDDATE", LocalDate.now().toString());
                    coins(user, (int) num(out, "TB"), "签到", "1");
                    signed = true;
                }
                out.addProperty("CODE", signed ? "1" : "0");
                break;
            }
            case "getRichCoinInfo":
                out = reply(method);
                out.addProperty("AVARICHCOIN", String.valueOf(coins(user)));
                out.addProperty("OVERDUERICHCOIN", user.has("OVERDUERICHCOIN") ? str(user, "OVERDUERICHCOIN") : "0");
                out.add("OVERDUEDATE", user.get("OVERDUEDATE"));
                break;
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
                    fail("消息不存在");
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
            case "getRecommendSubject": {
                JsonArray found = new JsonArray();
                for (JsonElement type : replies.getAsJsonObject("getLoanTypeList").getAsJsonArray("DETAIL")) {
                    for (JsonElement item : onSale(str(type.getAsJsonObject(), "CODE"))) {
                        found.add(recommended(type.getAsJsonObject(), item.getAsJsonObject()));
                    }
                }
                out = new JsonObject();
                out.addProperty("CURRENTTIME", "${now}");
                out.add("DETAIL", found);
                break;
            }
            case "getLoanTypeList":
                out = reply(method);
                for (JsonElement type : out.getAsJsonArray("DETAIL")) {
                    type.getAsJsonObject().addProperty("COUNT", String.valueOf(onSale(str(type.getAsJsonObject(), "CODE")).size()));
                }
                break;
            case "getCreatConstituteList":
                if (!replies.has(method + "#" + str(request, "ITEMID"))) {
                    fail("项目不存在");
                }
                out = reply(method + "#" + str(request, "ITEMID"));
                break;
            case "investmentList":
                if (!replies.has(method + "#" + str(request, "CODE"))) {
                    fail("非法请求");
                }
                out = reply(method + "#" + str(request, "CODE"));
                out.addProperty("RESIDUALCOUNT", String.valueOf(onSale(str(request, "CODE")).size()));
                personal(out, user);
                if (out.has("DETAIL")) {
                    for (JsonElement item : out.getAsJsonArray("DETAIL")) {
                        personal(item.getAsJsonObject(), user);
                    }
                    // Nothing on offer answers no output, which the app shows as 暂无数据.
                    out = out.getAsJsonArray("DETAIL").size() == 0 ? null : out;
                }
                break;
            case "investmentDetail": {
                String code = str(request, "CODE");
                out = "2".equals(code) ? equDetail(user, str(request, "ITEMID")) : product(code, str(request, "ITEMID"));
                if (out == null) {
                    fail("项目不存在");
                }
                personal(out, user);
                break;
            }
            case "tender":
            case "tenderTx":
            case "purchase": {
                boolean equ = "purchase".equals(method);
                String code = equ ? "2" : request.has("CODE") ? str(request, "CODE") : listOf(str(request, "ITEMID"));
                JsonObject item = equ ? equDetail(user, str(request, "ITEMID")) : product(code, str(request, "ITEMID"));
                if (item == null) {
                    fail("项目不存在");
                }
                double invest = num(request, equ ? "INVESTMONEY" : "INVEST");
                if (invest <= 0) {
                    fail("请输入投资金额");
                }
                if (!onSale(code, item)) {
                    fail("暂不可购买");
                }
                if (item.has("MININVESTMENT") && invest < num(item, "MININVESTMENT")) {
                    fail("起投金额为" + str(item, "MININVESTMENT") + "元");
                }
                if (invest > num(item, "RESIDUALAMOUNT")) {
                    reply(exchange, base, TENDER_BALANCE_ERROR, tooMuch(code, item), null);
                    return;
                }
                JsonObject loan = newLoan(code, item, invest);
                double amount = num(loan, "BIDDINGAMOUNT");
                boolean card = user.getAsJsonArray("BANKCARDS").size() > 0;
                if (equ ? amount > balance(user) && !card : amount - discount(user, amount) > balance(user)) {
                    reply(exchange, base, BALANCE_ERROR, "账户余额不足", null);
                    return;
                }
                list(user, "getLoanOutList").add(loan);
                out = tenderReply(user, loan);
                if (equ) {
                    out.addProperty("AVABAL", money(balance(user)));
                    out.addProperty("EXPECTINCOME", money(num(out, "EXPECTINCOME")));
                    out.addProperty("ITEMRATE", str(item, "ANNUALREVENUE"));
                    out.addProperty("USEDBANK", card ? "1" : "0");
                    if (card) {
                        out.add("BANKNAME", user.getAsJsonArray("BANKCARDS").get(0).getAsJsonObject().get("BANKNAME"));
                        out.add("BANKCARDID", user.getAsJsonArray("BANKCARDS").get(0).getAsJsonObject().get("BANKCARDID"));
                    }
                    out.addProperty("RECHARGEFEERATE", "0");
                }
                break;
            }
            case "reTender":
            case "reTenderTx":
                out = tenderReply(user, unpaidLoan(user, str(request, "INVESTID")));
                break;
            case "cancelPurchase":
                list(user, "getLoanOutList").remove(unpaidLoan(user, str(request, "INVESTID")));
                out = null;
                break;
            case "payment":
            case "paymentTx":
            case "equPay": {
                JsonObject loan = unpaidLoan(user, str(request, "INVESTID"));
                JsonObject item = live(str(loan, "LOANINFOTYPE"), str(loan, "LOANINFOID"));
                if (item != null && ordered(loan) > num(item, "RESIDUALAMOUNT")) {
                    reply(exchange, base, TENDER_BALANCE_ERROR, tooMuch(str(loan, "LOANINFOTYPE"), item), null);
                    return;
                }
                if ("equPay".equals(method) && "1".equals(str(request, "PAYTYPE"))) {
                    JsonObject order = new JsonObject();
                    order.add("INVESTID", request.get("INVESTID"));
                    out = payReply("equPay", str(loan, "BIDDINGAMOUNT"), "INVESTID=" + str(request, "INVESTID"), user, order);
                    out.addProperty("PAYTYPE", "1");
                    break;
                }
                double used = "equPay".equals(method) ? 0 : discount(user, num(loan, "BIDDINGAMOUNT")) * num(request, "USEDTB");
                double due = num(loan, "BIDDINGAMOUNT") - used;
                if (due > balance(user)) {
                    reply(exchange, base, BALANCE_ERROR, "账户余额不足", null);
                    return;
                }
                if (used > 0) {
                    coins(user, -(int) Math.round(used * 100), "投资抵扣", "2");
                }
                pay(user, loan, due);
                out = payReply(method, money(due), "INVESTID=" + str(request, "INVESTID") + "&amount=" + money(due));
                out.addProperty("PAYTYPE", "0");
                break;
            }
            case "confirmRecharge":
                out = payReply("recharge", str(request, "RECHARGEAMOUNT"), "amount=" + str(request, "RECHARGEAMOUNT"), user, new JsonObject());
                break;
            case "confirmWithdrawals": {
                double amount = num(request, "WITHDRAWAMOUNT");
                if (amount <= 0 || amount > balance(user)) {
                    reply(exchange, base, BALANCE_ERROR, "提现金额超过可用余额", null);
                    return;
                }
                fund(user, -amount, "提现", 2);
                out = payReply("withdraw", money(amount), "amount=" + money(amount));
                break;
            }
            case "equRollout": {
                double amount = num(request, "MONEY");
                if (amount <= 0 || amount > holding(user) + 0.005) {
                    reply(exchange, base, BALANCE_ERROR, "转出金额超过e账户持有金额", null);
                    return;
                }
                boolean toBalance = "0".equals(str(request, "TYPE"));
                equRecord(user, -amount, toBalance ? "转出到余额" : "转出到银行卡");
                if (toBalance) {
                    fund(user, amount, "e账户转出", 5);
                }
                out = payReply("rollout", money(amount), "amount=" + money(amount));
                break;
            }
            case "cpTransaction": {
                double moved = user.has("YBBANLANCE") ? num(user, "YBBANLANCE") : 0;
                if (moved <= 0) {
                    fail("易宝账户没有可切换的余额");
                }
                user.addProperty("YBBANLANCE", "0.00");
                fund(user, moved, "易宝余额转入", 6);
                out = payReply("lianlian", money(moved), "amount=" + money(moved));
                break;
            }
            case "getLoanOutList": {
                out = own(user, method).deepCopy();
                out.addProperty("TOTALAMOUNT", sum(user, null, true));
                out.addProperty("TOTALFRZAMOUNT", sum(user, "2", true));
                keep(out, "DETAIL", "STATUS", str(request, "STATE"));
                break;
            }
            case "getFundTransList":
            case "getRichCoinList":
                out = own(user, method).deepCopy();
                if (!"0".equals(str(request, "TYPE"))) {
                    keep(out, "DETAIL", "TYPE", str(request, "TYPE"));
                }
                break;
            case "equRecordList":
                out = own(user, method).deepCopy();
                keep(out, "DETAIL", "TYPE", str(request, "STATUS"));
                break;
            case "equIncomeList": {
                out = own(user, method).deepCopy();
                double earned = 0;
                for (JsonElement row : out.getAsJsonArray("DETAIL")) {
                    earned += num(row.getAsJsonObject(), "MONEY");
                }
                out.addProperty("CUMULATIVEREVENUE", money(earned));
                break;
            }
            case "getRevenueList":
                out = own(user, method).deepCopy();
                out.addProperty("NORECEIVEDINTEREST", Math.round(interestToCome(user) * 100) / 100.0);
                break;
            case "currentHoldingsList":
                out = own(user, method).deepCopy();
                out.addProperty("HOLDMONEY", money(holding(user)));
                break;
            case "getBankSubbranch": {
                out = new JsonObject();
                JsonArray found = new JsonArray();
                String bank = user != null && user.getAsJsonArray("BANKCARDS").size() > 0 ? str(user.getAsJsonArray("BANKCARDS").get(0).getAsJsonObject(), "BANKNAME") : "";
                for (JsonElement e : seed.getAsJsonArray("branches")) {
                    JsonObject branch = e.getAsJsonObject();
                    if (str(branch, "PROVINCE").equals(str(request, "BANKPROVINCE")) && str(branch, "CITY").equals(str(request, "BANKCITY"))
                            && str(branch, "NAME").startsWith(bank) && str(branch, "NAME").contains(String.valueOf(request.has("BANKSUBBRANCH") ? str(request, "BANKSUBBRANCH") : ""))) {
                        JsonObject row = new JsonObject();
                        row.add("NAME", branch.get("NAME"));
                        row.add("CODE", branch.get("CODE"));
                        row.add("AREA", new JsonArray());
                        found.add(row);
                    }
                }
                out.add("DETAIL", found);
                break;
            }
            case "inviteFriends":
                out = own(user, method).deepCopy();
                out.addProperty("INVITEURL", "${server}/page/invite?inviter=" + str(user, "MOBILE"));
                break;
            case "authMobile":
                checkCode(str(request, "MOBILE"), str(request, "MESSAGETYPE"), str(request, "SIGN"));
                out = null;
                break;
            case "sendFeedback":
                out = null;
                break;
            default:
                if (user != null && OWN_KEYS.containsKey(method)) {
                    out = own(user, method).deepCopy();
                } else if (replies.has(method)) {
                    out = reply(method);
                } else {
                    fail("非法请求");
                    return;
                }
        }
        reply(exchange, base, OK, "", paged(out, request));
    }

    /** Ends the request with ACCESS_FAIL and the message the app shows. */
    private static void fail(String message) {
        throw new Refused(message);
    }

    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Checks the SMS code made for this phone and purpose, leaving it for the call that uses it. */
    private void checkCode(String mobile, String type, String code) {
        if (code == null || !code.equals(codes.get(mobile + "#" + type))) {
            fail("短信验证码错误");
        }
    }

    /** Checks and uses up the SMS code made for this phone and purpose. */
    private void useCode(String mobile, String type, String code) {
        checkCode(mobile, type, code);
        codes.remove(mobile + "#" + type);
    }

    /**
     * Applies, once, an order handed to the pay SDK when the request of its result page reports it
     * paid (code 0000): the binding's card and real name become the user's, a recharge raises the
     * balance, a bank-card e账户 pay comes in as a recharge that pays the investment.
     */
    private void paid(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!OK.equals(params.get("code")) || !pending.containsKey(params.get("order"))) {
            return;
        }
        JsonObject order = pending.remove(params.get("order"));
        JsonObject user = users.get(str(order, "MOBILE"));
        switch (str(order, "KIND")) {
            case "authentic": {
                String id = str(order, "IDCARD");
                String number = str(order, "BANKCARD");
                user.add("NAME", order.get("NAME"));
                user.addProperty("AUTHENTICNAME", id.substring(0, 4) + id.substring(4, id.length() - 4).replaceAll(".", "*") + id.substring(id.length() - 4));
                String wide = id.length() == 15 ? id.substring(0, 6) + "19" + id.substring(6) + "0" : id;
                user.addProperty("BIRTHDATE", wide.substring(6, 10) + "-" + wide.substring(10, 12) + "-" + wide.substring(12, 14));
                user.addProperty("SEX", (wide.charAt(16) - '0') % 2 == 1 ? "男" : "女");
                JsonObject card = seed.getAsJsonObject("newBankCard").deepCopy();
                card.addProperty("BANKCARDID", number.substring(0, 4) + "****" + number.substring(number.length() - 4));
                card.add("BANKNAME", order.get("BANKNAME"));
                user.getAsJsonArray("BANKCARDS").add(card);
                break;
            }
            case "recharge":
                fund(user, num(order, "AMOUNT"), "充值", 1);
                break;
            case "equPay":
                fund(user, num(order, "AMOUNT"), "充值", 1);
                pay(user, unpaidLoan(user, str(order, "INVESTID")), num(order, "AMOUNT"));
        }
    }

    /** The user's own copy of a method's reply (records, lists), made empty on first use. */
    private static JsonObject own(JsonObject user, String method) {
        JsonObject own = user.getAsJsonObject("replies");
        if (!own.has(method)) {
            JsonObject empty = new JsonObject();
            empty.add(OWN_KEYS.get(method), new JsonArray());
            own.add(method, empty);
        }
        return own.getAsJsonObject(method);
    }

    private static JsonArray list(JsonObject user, String method) {
        return own(user, method).getAsJsonArray(OWN_KEYS.get(method));
    }

    /** Keeps the rows of a reply's list whose field has the given value. */
    private static void keep(JsonObject out, String key, String field, String value) {
        JsonArray kept = new JsonArray();
        for (JsonElement row : out.getAsJsonArray(key)) {
            if (String.valueOf(value).equals(str(row.getAsJsonObject(), field))) {
                kept.add(row);
            }
        }
        out.add(key, kept);
    }

    private static double balance(JsonObject user) {
        return num(user, "AVABAL");
    }

    private static int coins(JsonObject user) {
        return user.has("AVARICHCOIN") ? user.get("AVARICHCOIN").getAsInt() : 0;
    }

    /** What the user's T-coins take off an amount: 100 T-coins are 1 yuan. */
    private static double discount(JsonObject user, double amount) {
        return Math.min(coins(user) / 100.0, amount);
    }

    private static double holding(JsonObject user) {
        double sum = 0;
        for (JsonElement row : list(user, "currentHoldingsList")) {
            sum += num(row.getAsJsonObject(), "MONEY");
        }
        return sum;
    }

    /** The user's paid investments, of one STATUS or of all when null, e账户 ones (LOANINFOTYPE "2") or not. */
    private static double sum(JsonObject user, String status, boolean equ) {
        double sum = 0;
        for (JsonElement e : list(user, "getLoanOutList")) {
            JsonObject row = e.getAsJsonObject();
            if ("0".equals(str(row, "PAYSTATUS")) && (status == null || status.equals(str(row, "STATUS")))
                    && (equ || !"2".equals(str(row, "LOANINFOTYPE")))) {
                sum += num(row, "BIDDINGAMOUNT");
            }
        }
        return sum;
    }

    /** Interest still to come on the user's repaying investments. */
    private static double interestToCome(JsonObject user) {
        double sum = 0;
        for (JsonElement e : list(user, "getLoanOutList")) {
            JsonObject row = e.getAsJsonObject();
            if ("1".equals(str(row, "STATUS")) && "0".equals(str(row, "PAYSTATUS")) && !"2".equals(str(row, "LOANINFOTYPE"))) {
                sum += income(num(row, "BIDDINGAMOUNT"), num(row, "LOANINFORATE"), num(row, "LOANINFOPERIOD"), str(row, "LOANINFOPERIODUNIT"))
                        - num(row, "SETTLEAMOUNT");
            }
        }
        return sum;
    }

    private static double income(double amount, double rate, double period, String unit) {
        return amount * rate / 100 * period / ("天".equals(unit) ? 365 : 12);
    }

    /** The account figures, from the balance, the investments and the e账户 holding. */
    private static void assets(JsonObject user, JsonObject out) {
        double frozen = sum(user, "2", false);
        double investing = sum(user, "1", false);
        double toCome = interestToCome(user);
        double yibao = user.has("YBBANLANCE") ? num(user, "YBBANLANCE") : 0;
        out.addProperty("AVABAL", balance(user));
        out.addProperty("FROZENAMOUNT", money(frozen));
        out.addProperty("BIDDINGAMOUNT", investing);
        out.addProperty("NORECEIVEDINTEREST", Math.round(toCome * 100) / 100.0);
        out.addProperty("EQUBALANCE", money(holding(user)));
        out.addProperty("ASSET", Math.round((balance(user) + frozen + investing + toCome + holding(user)) * 100) / 100.0);
        out.addProperty("AVARICHCOIN", coins(user));
        out.addProperty("AVARICHCOINAMOUNT", money(coins(user) / 100.0));
        out.addProperty("YBBANLANCE", money(yibao));
        out.addProperty("YBDESCRIPTION", yibao > 0 ? str(out, "YBDESCRIPTION") : "");
        out.add("AUTHENTICNAME", user.get("AUTHENTICNAME"));
    }

    /** Fills a product's balance figures with the logged-in user's. */
    private static void personal(JsonObject item, JsonObject user) {
        String balance = user == null ? "0.00" : money(balance(user));
        String coins = user == null ? "0" : String.valueOf(coins(user));
        if (item.has("BALANCEDETAIL")) {
            item.getAsJsonObject("BALANCEDETAIL").addProperty("AVAILABLEBALANCE", balance);
            item.getAsJsonObject("BALANCEDETAIL").addProperty("WEALTHCOINS", coins);
        }
        if (item.has("AVAILABLEBALANCE")) {
            item.addProperty("AVAILABLEBALANCE", balance);
            item.addProperty("WEALTHCOINS", coins);
        }
    }

    /**
     * The e账户 detail for its item id: its state and what is left from its list's entry, the user's
     * holding, purchases and earnings (0.00 with nobody logged in), and the balance figures personal()
     * fills; null for another id.
     */
    private JsonObject equDetail(JsonObject user, String itemId) {
        JsonObject out = reply("investmentDetail#2");
        if (!str(out, "ITEMID").equals(itemId)) {
            return null;
        }
        JsonObject product = replies.getAsJsonObject("investmentList#2");
        out.add("ITEMSTATUS", product.get("ITEMSTATUS"));
        out.add("RESIDUALAMOUNT", product.get("RESIDUALAMOUNT"));
        out.addProperty("AVAILABLEBALANCE", "0.00");
        out.addProperty("WEALTHCOINS", "0");
        double earned = 0;
        double bought = 0;
        String yesterday = "0.00";
        if (user != null) {
            JsonArray incomes = list(user, "equIncomeList");
            for (JsonElement row : incomes) {
                earned += num(row.getAsJsonObject(), "MONEY");
            }
            for (JsonElement row : list(user, "equRecordList")) {
                bought += "1".equals(str(row.getAsJsonObject(), "TYPE")) ? num(row.getAsJsonObject(), "MONEY") : 0;
            }
            yesterday = incomes.size() > 0 ? str(incomes.get(0).getAsJsonObject(), "MONEY") : "0.00";
        }
        out.addProperty("HOLDINGAMOUNT", money(user == null ? 0 : holding(user)));
        out.addProperty("PURCHASEAMOUNT", money(bought));
        out.addProperty("CUMULATIVEREVENUE", money(earned));
        out.addProperty("YESTERDAYREVENUE", yesterday);
        return out;
    }

    /** Whether a product of the list of a CODE is on sale: open to buy (e账户: not stopped) and something left. */
    private static boolean onSale(String code, JsonObject item) {
        String state = str(item, "2".equals(code) ? "ITEMSTATUS" : "ITEMSTATE");
        boolean open = "2".equals(code) ? !"0".equals(state) : "3".equals(code) || "4".equals(code) ? "1".equals(state) : "0".equals(state);
        return open && num(item, "RESIDUALAMOUNT") > 0;
    }

    /** The products on sale in the list of a CODE: the list's own entries, or the e账户 itself for "2". */
    private JsonArray onSale(String code) {
        JsonObject list = replies.getAsJsonObject("investmentList#" + code);
        JsonArray found = new JsonArray();
        JsonArray items = list.has("DETAIL") ? list.getAsJsonArray("DETAIL") : new JsonArray();
        if (!list.has("DETAIL")) {
            items.add(list);
        }
        for (JsonElement item : items) {
            if (onSale(code, item.getAsJsonObject())) {
                found.add(item);
            }
        }
        return found;
    }

    /** A product on sale as the home carousel shows it, from its list's entry and its type; a 乐转's amount left is its shares' price. */
    private static JsonObject recommended(JsonObject type, JsonObject item) {
        boolean equ = "2".equals(str(type, "CODE"));
        JsonObject out = new JsonObject();
        out.add("ITEMID", item.get("ITEMID"));
        out.add("ITEMTITLE", item.get(equ ? "ITEMNAME" : "ITEMTITLE"));
        out.add("ITEMTYPE", type.get("CODE"));
        out.add("ITEMTYPENAME", type.get("NAME"));
        out.add("ITEMRATE", item.get(equ ? "ANNUALREVENUE" : "ITEMRATE"));
        out.addProperty("ITEMADDRATE", equ ? str(item, "ANNUALREVENUEADD") : item.has("ITEMADDRATE") ? str(item, "ITEMADDRATE") : "");
        out.addProperty("ITEMREPAYDATE", equ ? "1" : str(item, "ITEMREPAYDATE"));
        out.addProperty("ITEMREPAYPERIODUNIT", equ ? "天" : item.has("LOANPERIODUNIT") ? str(item, "LOANPERIODUNIT") : str(item, "ITEMREPAYPERIODUNIT"));
        out.addProperty("ITEMSTATE", str(item, equ ? "ITEMSTATUS" : "ITEMSTATE"));
        out.addProperty("ITEMSTATENAME", equ ? "随存随取" : str(item, "ITEMSTATENAME"));
        out.addProperty("RESIDUALAMOUNT", "1".equals(str(type, "CODE")) ? money(num(item, "RESIDUALAMOUNT") * num(item, "MONEYSELL")) : str(item, "RESIDUALAMOUNT"));
        return out;
    }

    /** A new, unpaid investment row of the user's records for a product and amount. */
    private JsonObject newLoan(String code, JsonObject item, double invest) {
        boolean equ = "2".equals(code);
        JsonObject loan = new JsonObject();
        loan.addProperty("LOANINFOID", str(item, "ITEMID"));
        loan.addProperty("LOANINFOTITLE", equ ? "e账户" : str(item, "ITEMTITLE"));
        loan.addProperty("LOANINFOSUBTITLE", item.has("ITEMSUBTITLE") ? str(item, "ITEMSUBTITLE") : "");
        loan.addProperty("LOANINFOPERIOD", equ ? "1" : str(item, "ITEMREPAYDATE"));
        loan.addProperty("LOANINFOPERIODUNIT", equ ? "天" : item.has("LOANPERIODUNIT") ? str(item, "LOANPERIODUNIT") : str(item, "ITEMREPAYPERIODUNIT"));
        loan.addProperty("LOANINFORATE", equ ? str(item, "ANNUALREVENUE") : str(item, "ITEMRATE"));
        loan.addProperty("LOANINFOREPAYMETHOD", equ ? "3" : item.has("ITEMREPAYTYPE") ? str(item, "ITEMREPAYTYPE") : "2");
        loan.addProperty("LOANINFOREPAYMETHODNAME", equ ? "随存随取" : item.has("ITEMREPAYTYPENAME") ? str(item, "ITEMREPAYTYPENAME") : "到期还本付息");
        loan.addProperty("LOANINFOTYPE", code);
        loan.addProperty("INVESTID", (equ ? "E" : "I") + (++serial));
        boolean shares = "1".equals(code);
        loan.addProperty("TRANSFERSHARE", shares ? String.valueOf((int) invest) : "0");
        loan.addProperty("BIDDINGAMOUNTUNIT", "元");
        loan.addProperty("BIDDINGAMOUNT", money(shares ? invest * num(item, "MONEYSELL") : invest));
        loan.addProperty("BIDDINGTIME", LocalDate.now().toString());
        loan.addProperty("PAYSTATUS", "1");
        loan.addProperty("REPAYMENTINFO", "待支付");
        loan.addProperty("SETTLEAMOUNTUNIT", "元");
        loan.addProperty("SETTLEAMOUNT", "0.00");
        loan.addProperty("SETTLETIME", "");
        loan.addProperty("STATUS", "2");
        loan.addProperty("STATUSNAME", "待支付");
        loan.addProperty("TRANSFERSTATUS", "1");
        loan.addProperty("TRANSFERNAME", "");
        loan.addProperty("TBRATE", item.has("TBRATE") ? str(item, "TBRATE") : "0");
        return loan;
    }

    private static JsonObject unpaidLoan(JsonObject user, String investId) {
        for (JsonElement e : list(user, "getLoanOutList")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "INVESTID").equals(investId) && "1".equals(str(row, "PAYSTATUS"))) {
                return row;
            }
        }
        throw new Refused("投资记录不存在或已支付");
    }

    /** The confirm page's figures for an unpaid investment: computed from its product, amount and the user. */
    private JsonObject tenderReply(JsonObject user, JsonObject loan) {
        double amount = num(loan, "BIDDINGAMOUNT");
        double off = discount(user, amount);
        JsonObject out = new JsonObject();
        out.add("CODE", loan.get("LOANINFOTYPE"));
        out.add("ITEMID", loan.get("LOANINFOID"));
        out.add("INVESTID", loan.get("INVESTID"));
        out.add("ITEMTITLE", loan.get("LOANINFOTITLE"));
        out.addProperty("ITEMRATE", num(loan, "LOANINFORATE"));
        out.addProperty("ITEMREPAYDATE", str(loan, "LOANINFOPERIOD") + str(loan, "LOANINFOPERIODUNIT"));
        out.addProperty("INVESTMONEY", amount);
        out.addProperty("AVABAL", balance(user));
        out.addProperty("EAVABAL", money(holding(user)));
        out.addProperty("EXPECTINCOME", Math.round(income(amount, num(loan, "LOANINFORATE"), num(loan, "LOANINFOPERIOD"), str(loan, "LOANINFOPERIODUNIT")) * 100) / 100.0);
        out.addProperty("EXPECTTB", loan.has("TBRATE") ? Math.floor(amount / 100 * num(loan, "TBRATE")) : 0);
        out.addProperty("USEDTB", coins(user) > 0 ? "1" : "0");
        out.addProperty("AVAILABLETB", "可用T币" + coins(user) + "个，抵扣" + money(off) + "元");
        out.addProperty("DISCOUNTMONEY", money(off));
        out.add("TRANSFERSHARE", loan.get("TRANSFERSHARE"));
        out.addProperty("MONEYSELL", "1".equals(str(loan, "LOANINFOTYPE")) ? money(amount / num(loan, "TRANSFERSHARE")) : "");
        return out;
    }

    /**
     * Pays an investment from the balance: the balance drops, the record is paid, what is left of its
     * product drops, e账户 money joins the holding.
     */
    private void pay(JsonObject user, JsonObject loan, double due) {
        fund(user, -due, "投资" + str(loan, "LOANINFOTITLE"), 3);
        sold(loan);
        loan.addProperty("PAYSTATUS", "0");
        loan.addProperty("STATUSNAME", "已支付");
        loan.addProperty("REPAYMENTINFO", "投标中");
        if ("2".equals(str(loan, "LOANINFOTYPE"))) {
            loan.addProperty("STATUS", "1");
            loan.addProperty("REPAYMENTINFO", "随存随取");
            equRecord(user, num(loan, "BIDDINGAMOUNT"), "余额转入");
        }
    }

    /**
     * A paid investment lowers what is left of its product (乐转: shares) and the progress its list and
     * detail show; a product with nothing left is full (散标, 乐转) or sold out (i存, u选).
     */
    private void sold(JsonObject loan) {
        String code = str(loan, "LOANINFOTYPE");
        JsonObject item = "2".equals(code) ? replies.getAsJsonObject("investmentList#2") : live(code, str(loan, "LOANINFOID"));
        if (item == null) {
            return;
        }
        double left = Math.max(0, num(item, "RESIDUALAMOUNT") - ordered(loan));
        item.addProperty("RESIDUALAMOUNT", money(left));
        if (item.has("ITEMRESIDUALLIMIT")) {
            item.addProperty("ITEMRESIDUALLIMIT", money(left));
        }
        if (item.has("ITEMPROGRESS")) {
            double total = num(item, "ITEMAMOUNT");
            item.addProperty("ITEMPROGRESS", money(Math.floor((total - left) * 100 / total + 1e-9) / 100));
        }
        if (left == 0 && !"2".equals(code)) {
            boolean loanList = "0".equals(code) || "1".equals(code);
            item.addProperty("ITEMSTATE", loanList ? "1" : "2");
            item.addProperty("ITEMSTATENAME", loanList ? "已满标" : "已售罄");
        }
    }

    /** What an investment takes of its product: 乐转 shares, else money. */
    private static double ordered(JsonObject loan) {
        return num(loan, "1".equals(str(loan, "LOANINFOTYPE")) ? "TRANSFERSHARE" : "BIDDINGAMOUNT");
    }

    /** The refusal of a buy or pay above what is left of a product of the list of a CODE (乐转: shares). */
    private static String tooMuch(String code, JsonObject item) {
        String left = "1".equals(code) ? (int) num(item, "RESIDUALAMOUNT") + "份" : money(num(item, "RESIDUALAMOUNT")) + "元";
        return "可投金额不足，剩余可投" + left;
    }

    /** Moves money in or out of the user's balance and writes it in the fund flow. */
    private static void fund(JsonObject user, double amount, String name, int type) {
        user.addProperty("AVABAL", Math.round((balance(user) + amount) * 100) / 100.0);
        JsonObject row = new JsonObject();
        row.addProperty("AMOUNT", (amount > 0 ? "" : "-") + money(Math.abs(amount)));
        row.addProperty("MANAGEAMOUNT", "0.00");
        row.addProperty("SERIALNUM", String.valueOf(list(user, "getFundTransList").size() + 1));
        row.addProperty("TIME", LocalDateTime.now().format(TIME));
        row.addProperty("TYPENAME", name);
        row.addProperty("TYPE", type);
        prepend(list(user, "getFundTransList"), row);
    }

    /** Adds to (or takes from, newest first) the user's e账户 holding and writes it in the e账户 history. */
    private static void equRecord(JsonObject user, double amount, String remarks) {
        JsonArray holdings = list(user, "currentHoldingsList");
        if (amount > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", "H" + (holdings.size() + 1));
            row.addProperty("NAME", "e账户转入");
            row.addProperty("MONEY", money(amount));
            row.addProperty("TIME", LocalDate.now().toString());
            row.addProperty("CONTRACTINFO", "${server}/page/contract-" + (holdings.size() + 1));
            prepend(holdings, row);
        } else {
            double left = -amount;
            while (left > 0.005 && holdings.size() > 0) {
                JsonObject row = holdings.get(0).getAsJsonObject();
                double taken = Math.min(left, num(row, "MONEY"));
                row.addProperty("MONEY", money(num(row, "MONEY") - taken));
                if (num(row, "MONEY") < 0.005) {
                    holdings.remove(0);
                }
                left -= taken;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("ID", String.valueOf(list(user, "equRecordList").size() + 1));
        record.addProperty("TYPE", amount > 0 ? "1" : "2");
        record.addProperty("STATUS", "成功");
        record.addProperty("MONEY", (amount > 0 ? "" : "-") + money(Math.abs(amount)));
        record.addProperty("TIME", LocalDateTime.now().format(TIME));
        record.addProperty("REMARKS", remarks);
        prepend(list(user, "equRecordList"), record);
    }

    /** Adds T-coins (or takes them) and writes it in the T-coin list. */
    private static void coins(JsonObject user, int count, String action, String type) {
        user.addProperty("AVARICHCOIN", coins(user) + count);
        JsonObject row = new JsonObject();
        row.addProperty("ACTIONNAME", action);
        row.addProperty("RICHCOINNUM", (count > 0 ? "+" : "") + count);
        row.addProperty("TIME", LocalDate.now().toString());
        row.addProperty("TYPE", type);
        prepend(list(user, "getRichCoinList"), row);
    }

    private static void prepend(JsonArray array, JsonElement row) {
        array.add(row);
        for (int i = array.size() - 1; i > 0; i--) {
            array.set(i, array.get(i - 1));
        }
        array.set(0, row);
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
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

    /** A copy of a product of the list of the given CODE (any list when null), found by ITEMID. */
    private JsonObject product(String code, String itemId) {
        JsonObject item = live(code, itemId);
        return item == null ? null : item.deepCopy();
    }

    /** The CODE of the list that holds a product, found by ITEMID; null when none does. */
    private String listOf(String itemId) {
        for (String c : new String[] {"0", "1", "3", "4"}) {
            if (live(c, itemId) != null) {
                return c;
            }
        }
        return null;
    }

    /** A product of the list of the given CODE (any list when null), found by ITEMID: the list's own entry. */
    private JsonObject live(String code, String itemId) {
        for (String c : new String[] {"0", "1", "3", "4"}) {
            if (code != null && !code.equals(c)) {
                continue;
            }
            for (JsonElement item : replies.getAsJsonObject("investmentList#" + c).getAsJsonArray("DETAIL")) {
                if (str(item.getAsJsonObject(), "ITEMID").equals(itemId)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The reply of a pay or confirm step: the pay SDK's order text and the server's result page. */
    private JsonObject payReply(String what, String amount, String query) {
        return payReply(what, amount, query, null, null);
    }

    /**
     * As above; an order handed to the pay SDK (a user and what it applies given) waits under its
     * number, which its result page names, until that page reports it paid.
     */
    private JsonObject payReply(String what, String amount, String query, JsonObject user, JsonObject applies) {
        JsonObject order = new JsonObject();
        order.addProperty("no_order", what + (++serial));
        order.addProperty("money_order", amount == null ? "0" : amount);
        if (applies != null) {
            applies.addProperty("KIND", what);
            applies.addProperty("AMOUNT", str(order, "money_order"));
            applies.add("MOBILE", user.get("MOBILE"));
            pending.put(str(order, "no_order"), applies);
            query = "order=" + str(order, "no_order") + (query.isEmpty() ? "" : "&") + query;
        }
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
        if (!user.has("replies")) {
            user.add("replies", new JsonObject());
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
