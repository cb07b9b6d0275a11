// Stand-in for Dimezis BlurView's BlurAlgorithm (not served here).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
