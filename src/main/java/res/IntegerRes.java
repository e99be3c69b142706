package res;

/**
 * The name some callers give IntegerIds; its fields are inherited.
 */
public class IntegerRes extends IntegerIds {
}
