/*
 * Choices for a full buffer: signal an error, or drop the oldest or newest data.
 */
package unnamed;

public enum OverflowPolicy {
    /**
     * 错误策略
     */
    ERROR,

    /**
     * 丢弃最旧的数据
     */
    DROP_OLDEST,

    /**
     * 丢弃最新的数据
     */
    DROP_LATEST
}
