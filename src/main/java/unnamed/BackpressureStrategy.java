package unnamed;

/**
 * 背压策略
 */
public enum BackpressureStrategy {
    /** 无背压处理 */
    MISSING,
    /** 错误 */
    ERROR,
    /** 缓存 */
    BUFFER,
    /** 丢弃 */
    DROP,
    /** 最新 */
    LATEST
}
