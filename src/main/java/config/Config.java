package config;

/**
 * A configuration handed to a ServiceInstance; ServiceFactory takes two of them.
 */
public class Config {
}
