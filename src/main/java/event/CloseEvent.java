package event;

/** Bus event: the screen listening for it should close. */
public final class CloseEvent extends AppEvent {
}
