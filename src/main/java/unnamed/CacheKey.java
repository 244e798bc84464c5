package unnamed;

import java.security.MessageDigest;

public interface CacheKey {

    void updateDigest(MessageDigest messageDigest);
}
