// Stand-in for the shop's API server: /api/public/ services over shop.json, kept in memory.
package shopapi;

import static java.nio.charset.StandardCharsets.*;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.text.*;
import java.util.*;
import java.util.regex.Pattern;

public class ShopApiServer {
    public final JSONObject data;
    private final HttpServer server;
    private final Map<String, byte[]> uploads = new HashMap<>();

    private ShopApiServer() throws IOException {
        data = JSON.parseObject(new String(resource("shop.json"), UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/public/", this::api);
        server.createContext("/upload/", ex -> {
            String n = ex.getRequestURI().getPath().substring(8);
            send(ex, uploads.getOrDefault(n, resource(n)));
        });
        server.start();
    }

    public static ShopApiServer start() {
        try {
            return new ShopApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ShopApiServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : ("" + ex.getRequestURI().getRawQuery()).split("&")) {
            String[] a = (kv + "=").split("=", -1);
            p.put(URLDecoder.decode(a[0], UTF_8), URLDecoder.decode(a[1], UTF_8));
        }
        String ct = "" + ex.getRequestHeaders().getFirst("Content-Type");
        if (ct.startsWith("multipart/")) {
            // ISO-8859-1 keeps one char per byte
            String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + ct.split("boundary=")[1]))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String[] d = part.substring(0, h).split("name=\"|\""); // [.., name, .., filename]
                String file = d.length > 3 ? uploads.size() + 1 + "." + d[3].substring(d[3].lastIndexOf('.') + 1) : null;
                byte[] value = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (file != null) uploads.put(file, value);
                p.put(d[1], file != null ? "{host}/upload/" + file : new String(value, UTF_8));
            }
        }
        int ret = 200;
        String msg;
        JSONArray info = new JSONArray();
        try {
            msg = service(p, info);
        } catch (IllegalArgumentException e) {
            ret = 400;
            msg = e.getMessage();
        }
        String out = JSON.toJSONString(Map.of("ret", ret, "msg", msg,
                "data", Map.of("code", ret == 200 ? 0 : 1, "msg", msg, "info", info)));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, out.replace("{host}", url()).getBytes(UTF_8));
    }

    private String service(Map<String, String> p, JSONArray info) {
        JSONArray refunds = data.getJSONArray("refunds"), reasons = data.getJSONArray("reasons");
        String order = p.get("order_id"), goods = p.get("goods_id"), st = p.get("status");
        JSONObject r, o = find(data.getJSONArray("orders"), "order_id", order);
        JSONObject refund = find(refunds, "order_id", order, "goods_id", goods);
        switch (p.get("service")) {
            case "Order.getStoreRefundList" -> info.add(Map.of("refundList", refunds));
            case "Order.getRefundReasonList" -> info.add(Map.of("refundReasonList", reasons));
            case "Order.getOrderDetail" -> info.add(check(o, "订单不存在"));
            case "Order.getRefundDetail" -> info.addAll(refund == null ? List.of() : List.of(refund));
            case "Order.manageRefund" -> {
                r = check(find(refunds, "id", p.get("id")), "退款不存在");
                check("0".equals(r.getString("status")), "该退款已处理");
                r.put("status_txt", check("1".equals(st) ? "已同意退款" : "3".equals(st) ? "已拒绝退款" : null, "参数错误"));
                r.put("status", st);
                return "操作成功";
            }
            case "Order.setRefund" -> {
                r = check(find(check(o, "订单不存在").getJSONArray("goods_list"), "goods_id", goods), "商品不存在");
                String reason = check(find(reasons, "id", p.get("refund_reason_id")), "退款原因不存在").getString("title");
                check(refund == null, "该商品已申请退款");
                int id = 0;
                for (int i = 0; i < refunds.size(); i++) id = Math.max(id, refunds.getJSONObject(i).getIntValue("id"));
                JSONArray images = new JSONArray();
                for (int i = 0; p.containsKey("file_" + i); i++) images.add(p.get("file_" + i));
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                r = (JSONObject) r.clone();
                r.putAll(Map.of("id", "" + ++id, "status", "0", "status_txt", "退款申请中",
                        "refund_no", "TK" + time.replaceAll("\\D", "") + id, "refund_reason_time", time,
                        "reason_name", reason, "content", p.getOrDefault("content", ""),
                        "refund_price", r.remove("goods_pay_price"), "refund_image", images));
                refunds.add(r);
                return "提交成功";
            }
            default -> throw new IllegalArgumentException("未知接口");
        }
        return "";
    }

    private static <T> T check(T ok, String error) {
        if (ok == null || ok.equals(false)) throw new IllegalArgumentException(error);
        return ok;
    }

    private static JSONObject find(JSONArray list, String... kv) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            boolean match = true;
            for (int k = 0; k < kv.length; k += 2) match &= Objects.equals(kv[k + 1], o.getString(kv[k]));
            if (match) return o;
        }
        return null;
    }

    private static void send(HttpExchange ex, byte[] b) throws IOException {
        ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
        if (b != null) ex.getResponseBody().write(b);
        ex.close();
    }
}
