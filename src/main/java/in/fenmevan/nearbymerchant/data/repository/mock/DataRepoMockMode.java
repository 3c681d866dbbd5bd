package in.fenmevan.nearbymerchant.data.repository.mock;

/**
 * Switches of a mock repository: whether its calls answer with data or with an error, and
 * whether they wait as a network call would.
 */
public interface DataRepoMockMode {

    /**
     * Later calls emit a network error.
     */
    void errorMode();

    /**
     * Later calls emit data.
     */
    void successMode();

    void netDelayMock(boolean open);
}
