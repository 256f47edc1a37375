/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package rendalio.rendalio.rendalio.touristbottle;

public interface SdkWrapper {}
