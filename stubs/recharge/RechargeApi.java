// Stand-in for the recharge API that the app calls (GET /apis/apireqnew.aspx?uid=&pass=&mno=&msg=):
// a small HTTP server on 127.0.0.1 port 80 that keeps accounts, balances, recharges, wallet
// transactions and registrations in memory, its accounts read from stubs/accounts.txt at start.
package recharge;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeApi {
	private static final Pattern RECHARGE = Pattern.compile("([A-Z]{2}) (\\S+) (\\d+(?:\\.\\d+)?)");
	private static final Pattern TRANSFER = Pattern.compile("ft (\\S+) (\\d+(?:\\.\\d+)?)");
	private static final Pattern WALLET = Pattern.compile("wr (\\d+(?:\\.\\d+)?) (.+)");
	private static HttpServer server;

	private static class Account {
		String uid, pass, mobile;
		BigDecimal balance;
		List<String[]> recharges = new ArrayList<>(); // number amount status date time code, newest first
		List<String> wallet = new ArrayList<>(); // newest first
	}

	private final Map<String, Account> accounts = new HashMap<>();
	private final Set<String> registered = new HashSet<>();

	/** Starts the stand-in once for this JVM; a port already taken means it is running. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		RechargeApi api = new RechargeApi();
		for (String line : Files.readAllLines(Paths.get("stubs/accounts.txt"))) {
			String[] f = line.trim().split("\\s+");
			if (f.length == 4 && !line.startsWith("#")) {
				Account a = new Account();
				a.uid = f[0];
				a.pass = f[1];
				a.mobile = f[2];
				a.balance = new BigDecimal(f[3]);
				api.accounts.put(a.uid, a);
			}
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/apis/apireqnew.aspx", api::handle);
		server.start();
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		for (String p : (query == null ? "" : query).split("&")) {
			int eq = p.indexOf('=');
			if (eq > 0) {
				q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		byte[] body = answer(q.get("uid"), q.get("pass"), q.getOrDefault("msg", "")).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized String answer(String uid, String pass, String msg) {
		Account a = accounts.get(uid);
		if (a == null || !a.pass.equals(pass)) {
			return "Invalid user id or password";
		}
		Matcher m;
		if (msg.equals("cb")) {
			return "Dear " + uid + ",Your balance is " + a.balance.toPlainString();
		} else if ((m = RECHARGE.matcher(msg)).matches()) {
			return recharge(a, m.group(1), m.group(2), m.group(3));
		} else if (msg.startsWith("cr")) {
			return status(a, msg.substring(2).trim());
		} else if (msg.startsWith("lt")) {
			List<String> last = a.wallet.subList(0, Math.min(5, a.wallet.size()));
			return last.isEmpty() ? "No wallet transactions" : "Last five wallet transactions," + String.join(",", last);
		} else if (msg.startsWith("sc ") && msg.indexOf(',') > 0) {
			String name = msg.substring(3, msg.indexOf(','));
			String mobile = msg.substring(msg.indexOf(',') + 1);
			if (!registered.add(mobile)) {
				return "Mobile number " + mobile + " is already registered";
			}
			return "Registration successful for " + name + " (" + mobile + ")";
		} else if ((m = TRANSFER.matcher(msg)).matches()) {
			return transfer(a, m.group(1), m.group(2));
		} else if ((m = WALLET.matcher(msg)).matches()) {
			a.wallet.add(0, stamp() + " wallet request " + m.group(1) + " " + m.group(2));
			return "Wallet request of " + m.group(1) + " with reference " + m.group(2) + " received";
		}
		return "Invalid request";
	}

	private String recharge(Account a, String code, String number, String amount) {
		boolean paid = new BigDecimal(amount).compareTo(a.balance) <= 0;
		if (paid) {
			a.balance = a.balance.subtract(new BigDecimal(amount));
		}
		String[] when = stamp().split(" ");
		a.recharges.add(0, new String[] { number, amount, paid ? "P" : "F", when[0], when[1], code });
		return "Recharge of " + amount + " to " + number + (paid ? " is pending" : " failed: low balance")
				+ ". Your balance is " + a.balance.toPlainString();
	}

	private String status(Account a, String number) {
		List<String> found = new ArrayList<>();
		for (String[] r : a.recharges) {
			if (r[0].equals(number)) {
				if (r[2].equals("P")) {
					r[2] = "S";
				}
				found.add(String.join(" ", r));
			}
		}
		return found.isEmpty() ? "No recharge found for " + number : "Recharge Status," + String.join(",", found);
	}

	private String transfer(Account a, String to, String amount) {
		Account b = accounts.get(to);
		for (Account c : accounts.values()) {
			if (c.mobile.equals(to)) {
				b = c;
			}
		}
		if (b == null) {
			return "Unknown account " + to;
		}
		BigDecimal amt = new BigDecimal(amount);
		if (amt.compareTo(a.balance) > 0) {
			return "Transfer failed: low balance. Your balance is " + a.balance.toPlainString();
		}
		a.balance = a.balance.subtract(amt);
		b.balance = b.balance.add(amt);
		a.wallet.add(0, stamp() + " transfer to " + b.uid + " " + amount);
		b.wallet.add(0, stamp() + " transfer from " + a.uid + " " + amount);
		return "Transferred " + amount + " to " + b.uid + ". Your balance is " + a.balance.toPlainString();
	}

	private static String stamp() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
