// Stand-in for Luban's CompressionPredicate (top.zibin.luban; not served on Maven Central):
// says whether a path should be compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
