/*
 * Holds a SessionFlowSource as a public property and has no behavior of its own.
 */
package app.usecase2

import app.repository2.SessionFlowSource

class RepositoryHolder(val repository: SessionFlowSource) {

}
