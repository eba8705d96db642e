package app.functions;

/** Gives the flag drawable of a sport's team code. */
public interface FlagResolver {
    Integer apply(String sport, String teamCode);
}
