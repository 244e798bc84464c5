package unnamed;

import java.security.MessageDigest;

/**
 * Composite key. Two instances are equal only when both the source key and the signature are
 * equal, and hashCode combines the same two fields.
 */
public final class SourceSignatureKey implements CacheKey {
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public SourceSignatureKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SourceSignatureKey) {
            final SourceSignatureKey other = (SourceSignatureKey) o;
            return sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}';
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The source key goes into the digest before the signature. Swapping the order changes the
        // digest for the same pair.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }
}
