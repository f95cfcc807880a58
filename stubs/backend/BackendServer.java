/*
 * Stand-in for the app's backend, whose server can't be had. It answers the app's endpoints under
 * every base URL, over HTTPS on port 443 of this machine (with the build's keystore named by
 * -Dstubs.keystore); the JVM's hosts file points the app's host names here. Users,
 * their task progress and wallets live in memory, seeded from stubs/backend.json. The values the
 * app encrypts are decrypted with key1/key2 of stubs/firebase-database.json, and the values the
 * app decrypts are encrypted with key3/key4. A request that it can't read gets status 400.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    static class Settings {
        String banner, inter, min_amount;
        Map<String, Double> rates;
        List<Task> tasks;
        List<String> blocked_devices;
        List<User> users;
    }

    static class Task {
        String task, impression;
        boolean isclick;
    }

    static class User {
        String nme, mal, imi, dvd, pay, rfl, referrer, tkn;
        double impression_amount, click_amount, install_amount, referral_amount, pending_amount, recharge;
        Map<String, int[]> progress = new HashMap<>();
        List<Map<String, String>> history = new ArrayList<>();

        double available() {
            return impression_amount + click_amount + install_amount + referral_amount - pending_amount - recharge;
        }
    }

    private static HttpsServer https;

    private final Settings settings;
    private final Map<String, String> keys;

    /** Starts the backend with the state of its settings file, replacing a running one. */
    public static synchronized void start() throws Exception {
        stop();
        Gson gson = new Gson();
        Settings settings = gson.fromJson(read("stubs.backend", "stubs/backend.json"), Settings.class);
        Map<?, ?> tree = gson.fromJson(read("stubs.firebase.database", "stubs/firebase-database.json"), Map.class);
        @SuppressWarnings("unchecked")
        Map<String, String> keys = (Map<String, String>) tree.get("Preferences");
        final BackendServer backend = new BackendServer(settings, keys);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        };
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", handler);
        https.start();
    }

    public static synchronized void stop() {
        if (https != null) https.stop(0);
        https = null;
    }

    private static String read(String property, String defaultFile) throws IOException {
        return new String(Files.readAllBytes(Paths.get(System.getProperty(property, defaultFile))), StandardCharsets.UTF_8);
    }

    private BackendServer(Settings settings, Map<String, String> keys) {
        this.settings = settings;
        this.keys = keys;
        for (User user : settings.users) {
            user.tkn = UUID.randomUUID().toString();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        Map<String, Object> reply;
        int status = 200;
        try {
            reply = answer(path.substring(path.lastIndexOf('/') + 1), form);
        } catch (Exception e) {
            reply = reply(false, "Bad request: " + e);
            status = 400;
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String endpoint, Map<String, String> form) throws Exception {
        if (endpoint.equals("log_on.php")) {
            User user = userBy(dec(form.get("mal")), null);
            if (user == null) return reply(301, "This account is not registered yet");
            if (!user.imi.equals(dec(form.get("imi")))) return reply(201, "This account is registered on another device");
            return profile(reply(101, "Welcome back, " + user.nme), user);
        }
        if (endpoint.equals("reg_tr.php")) {
            if (userBy(dec(form.get("mal")), null) != null) return reply(false, "This email is already registered");
            User user = new User();
            user.nme = dec(form.get("nme"));
            user.mal = dec(form.get("mal"));
            user.imi = dec(form.get("imi"));
            user.dvd = dec(form.get("dvd"));
            user.pay = dec(form.get("pay"));
            user.referrer = dec(form.get("rfl"));
            user.rfl = UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.US);
            user.tkn = UUID.randomUUID().toString();
            settings.users.add(user);
            return profile(reply(true, "Welcome, " + user.nme), user);
        }
        if (endpoint.equals("ads_on.php")) {
            Map<String, Object> reply = reply(true, null);
            reply.put("banner", enc(settings.banner));
            reply.put("inter", enc(settings.inter));
            return reply;
        }
        User user = userBy(null, dec(form.get("tkn")));
        if (user == null) return reply(false, "Unknown user");
        String taskId = dec(form.get("tsk"));
        Task task = null;
        for (Task each : settings.tasks) {
            if (each.task.equals(taskId)) task = each;
        }
        boolean adBlock = settings.blocked_devices.contains(user.imi);
        switch (endpoint) {
            case "ta_sk.php": {
                List<Map<String, Object>> tasks = new ArrayList<>();
                for (Task each : settings.tasks) {
                    int[] done = progress(user, each);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("task", each.task);
                    row.put("impression", each.impression);
                    row.put("impression_count", String.valueOf(done[0]));
                    row.put("click_count", String.valueOf(done[1]));
                    row.put("isclick", each.isclick);
                    row.put("isvalidclick", done[1] > 0);
                    tasks.add(row);
                }
                Map<String, Object> reply = reply(true, "Today's tasks");
                reply.put("task", tasks);
                reply.put("isAdBlock", adBlock);
                return reply;
            }
            case "imp_sn.php": {
                if (task == null) return reply(false, "Unknown task");
                int[] done = progress(user, task);
                if (done[0] >= Integer.parseInt(task.impression)) return reply(false, "All impressions of this task are done");
                done[0]++;
                user.impression_amount += settings.rates.get("impression");
                Map<String, Object> reply = reply(true, "Impression " + done[0] + " of " + task.impression + " recorded");
                reply.put("impression_count", String.valueOf(done[0]));
                return reply;
            }
            case "cl_ik.php": {
                boolean install = form.containsKey("inl");
                if (task == null || task.isclick == install) return reply(false, install ? "This task is not an install task" : "This task is not a click task");
                int[] done = progress(user, task);
                if (done[1] > 0) return reply(false, install ? "This install is already recorded" : "This click is already recorded");
                done[1]++;
                Map<String, Object> reply;
                if (install) {
                    user.install_amount += settings.rates.get("install");
                    reply = reply(true, "Install of " + dec(form.get("apm")) + " recorded");
                } else {
                    user.click_amount += settings.rates.get("click");
                    reply = reply(true, "Click recorded");
                }
                reply.put("isAdBlock", adBlock);
                return reply;
            }
            case "earn.php": {
                Map<String, Object> income = new LinkedHashMap<>();
                income.put("impression_amount", enc(money(user.impression_amount)));
                income.put("click_amount", enc(money(user.click_amount)));
                income.put("install_amount", enc(money(user.install_amount)));
                income.put("referral_amount", enc(money(user.referral_amount)));
                income.put("pending_amount", enc(money(user.pending_amount)));
                income.put("recharge", enc(money(user.recharge)));
                income.put("available_balance", enc(money(user.available())));
                Map<String, Object> reply = reply(true, null);
                reply.put("min_amount", enc(settings.min_amount));
                reply.put("income", income);
                reply.put("history", user.history);
                return reply;
            }
            case "pay_tm.php": {
                double amount = Double.parseDouble(dec(form.get("amount")));
                if (amount > user.available()) return reply(false, "Your balance does not cover " + money(amount));
                user.pending_amount += amount;
                Map<String, String> payout = new LinkedHashMap<>();
                payout.put("amount", money(amount));
                payout.put("status", "Pending");
                payout.put("date", dec(form.get("date")));
                payout.put("mobile", user.pay);
                user.history.add(payout);
                return reply(true, "Payout of " + money(amount) + " to " + user.pay + " requested");
            }
            default:
                return null;
        }
    }

    private User userBy(String email, String token) {
        for (User user : settings.users) {
            if (user.mal.equalsIgnoreCase(String.valueOf(email)) || user.tkn.equals(token)) return user;
        }
        return null;
    }

    private static int[] progress(User user, Task task) {
        if (!user.progress.containsKey(task.task)) user.progress.put(task.task, new int[2]);
        return user.progress.get(task.task);
    }

    private static Map<String, Object> reply(Object success, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }

    private Map<String, Object> profile(Map<String, Object> reply, User user) throws Exception {
        reply.put("tkn", enc(user.tkn));
        reply.put("nme", enc(user.nme));
        reply.put("rfl", enc(user.rfl));
        reply.put("mal", enc(user.mal));
        reply.put("pay", enc(user.pay));
        return reply;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private Cipher cipher(int mode, String iv, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keys.get(key).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keys.get(iv).getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** What the app's Decrypt reads: AES with key3 (IV) and key4 (key), as hex. */
    private String enc(String plain) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher(Cipher.ENCRYPT_MODE, "key3", "key4").doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** What the app's Encrypt wrote: hex of AES with key1 (IV) and key2 (key). */
    private String dec(String hex) throws Exception {
        if (hex == null) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE, "key1", "key2").doFinal(bytes), StandardCharsets.UTF_8);
    }
}
