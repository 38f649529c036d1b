package event;

/** Sticky EventBus signal that the playing item changed; list screens redraw their rows on it. */
public class EqualizerChange {
}
