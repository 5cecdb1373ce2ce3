// Stand-in for Glide's Key under the name the merged Glide code uses: the real interface.
package keys;

public interface Key extends com.bumptech.glide.load.Key {
}
