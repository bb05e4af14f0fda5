package scanner;

import java.util.regex.Pattern;

/**
 * Address patterns.
 */
public final class IpPatterns {

    /** Dotted IPv4 address, each part 0-255. */
    public static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private IpPatterns() {
    }
}
