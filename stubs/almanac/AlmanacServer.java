/* Stand-in for the almanac web service (a server that can't be had): computes a day's almanac with cn.6tail:lunar. */
package almanac;

import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlmanacServer {
    private static String url;

    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/calendar/day", AlmanacServer::answer);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return url;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        }
        Map<String, Object> body = new HashMap<>();
        try {
            if (query.getOrDefault("key", "").isEmpty()) {
                throw new IllegalArgumentException("KEY ERROR!");
            }
            String[] ymd = query.get("date").split("-");
            LocalDate day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            Solar solar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
            Lunar lunar = solar.getLunar();
            List<String> desc = new ArrayList<>(solar.getFestivals());
            desc.addAll(lunar.getFestivals());
            desc.add(lunar.getJieQi());
            Map<String, String> data = new HashMap<>();
            data.put("animalsYear", lunar.getYearShengXiao());
            data.put("lunarYear", lunar.getYearInGanZhi() + "年");
            data.put("lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
            data.put("desc", String.join(" ", desc).trim());
            data.put("suit", String.join(".", lunar.getDayYi()));
            data.put("avoid", String.join(".", lunar.getDayJi()));
            body.put("result", Map.of("data", data));
            body.put("error_code", 0);
        } catch (RuntimeException e) { // no key, or not a real day
            body.put("error_code", 10001);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
