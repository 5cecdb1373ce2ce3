// Stand-in for the factory of Glide's SafeKeyGenerator digest pool (library internal): makes SHA-256 containers.
package factories;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import digest.DigestContainer;

public class PoolItemFactory implements FactoryPools.Factory<DigestContainer> {
    /** kind 5 is the merged code's number for this factory, the only one this app makes. */
    public PoolItemFactory(int kind) {
    }

    @Override
    public DigestContainer create() {
        try {
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
