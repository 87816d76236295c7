/*
 * Declares the derivative call and dispose as operations of a Poolable type, both throwing
 * RemoteException.
 */
package Mat;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface DaoShuRemote extends Poolable
{
    Object[] derivative(int nargout, Object ... varargin)
        throws RemoteException;

    void dispose()
        throws RemoteException;
}
