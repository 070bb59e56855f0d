package calvifen.wandsandroses.item;

/**
 * Synced to clients by ordinal, so new kinds go at the end. ROSE is the default and the fallback
 * for unknown ordinals.
 */
public enum MagicThistleKind {
    ROSE,
    TOXIC,
    SCORCHING,
    SCORCHING_CHARGED,
    SCORCHING_FULL,
    FREEZING,
    FREEZING_CHARGED,
    FREEZING_FULL,
    JINX,
    JINX_CHARGED,
    TIME_SNARE,
    GOATIFY
}
