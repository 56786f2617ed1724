package crash;

/** Something that keeps a crash until the next start. */
public interface CrashRecorder {
}
