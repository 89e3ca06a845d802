package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The server's side of the request signature: MD5 (32 lower-case hex digits) of every field but
 * "signature", sorted by name and joined as name=value pairs with "&amp;".
 */
final class Signature {

	private Signature() {
	}

	static boolean valid(Map<String, String> fields) {
		String given = fields.get("signature");
		if (given == null) return false;
		String text = fields.entrySet().stream().filter(e -> !e.getKey().equals("signature"))
				.sorted(Map.Entry.comparingByKey()).map(e -> e.getKey() + "=" + e.getValue())
				.collect(Collectors.joining("&"));
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return given.equals(String.format("%032x", new BigInteger(1, md5)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
