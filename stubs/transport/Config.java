// Stand-in for datatransport's CreationContextFactory (datatransport not served): only passed on to ContextFactory.
package transport;

public class Config {
}
