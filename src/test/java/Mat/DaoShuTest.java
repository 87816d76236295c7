/*
 * Exercises DaoShu through every entry point the tests use: main, the three derivative overloads,
 * a constructor given a folder, disposal, and an RMI stub. Each result comes back as display text,
 * and numbers() parses it into doubles before comparing with a tolerance of 1e-6.
 */
package Mat;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DaoShuTest
{
  private static final double[] sX = {1, 2, 3};
  private static final double[] sSlopes = {2, 4, 6};

  /**
   * Removes any "ans =" label, trims, and splits on whitespace, so "ans =  2 4 6" becomes {2, 4,
   * 6}. A token that is not a number makes parseDouble throw.
   */
  private static double[] numbers(Object shown)
  {
    return Arrays.stream(shown.toString().replace("ans =", "").trim().split("\\s+"))
      .mapToDouble(Double::parseDouble).toArray();
  }

  @Test
  public void mainPrintsTheSlope()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    // The print from main is captured in a buffer so it can be parsed.
    System.setOut(new PrintStream(shown));
    try {
      DaoShu.main(new String[] {"x.^3", "2"});
    } finally {
      // Restoring System.out in finally keeps later tests printing normally even if main throws.
      System.setOut(out);
    }
    // The derivative of x^3 is 3x^2, so at x = 2 the value is 3*4 = 12.
    assertEquals(12, numbers(shown)[0], 1e-6);
  }

  @Test
  public void eachFormOfDerivativeGivesTheSlopes() throws Exception
  {
    DaoShu daoShu = new DaoShu();
    // The derivative of x^2 is 2x, so the points {1, 2, 3} give {2, 4, 6}.
    assertArrayEquals(sSlopes, numbers(daoShu.derivative(1, "x.^2", sX)[0]), 1e-6);
    Object[] lhs = new Object[1];
    daoShu.derivative(lhs, new Object[] {"x.^2", sX});
    assertArrayEquals(sSlopes, numbers(lhs[0]), 1e-6);
    // Arrays.asList over a one-slot array gives a fixed-size list whose set still works, so it can
    // receive one output.
    List<Object> list = Arrays.asList(new Object[1]);
    daoShu.derivative(list, Arrays.asList("x.^2", sX));
    assertArrayEquals(sSlopes, numbers(list.get(0)), 1e-6);
  }

  @Test
  public void componentFolderNeedsDerivativeM() throws Exception
  {
    Path folder = Files.createTempDirectory("Mat");
    // An empty temporary folder has no derivative.m, so the call must fail.
    assertThrows(MWException.class, () -> new DaoShu(folder.toString()).derivative(1, "x", 1));
    Files.copy(DaoShu.class.getResourceAsStream("derivative.m"), folder.resolve("derivative.m"));
    // 2x at x = 2 is 4.
    assertEquals(4, numbers(new DaoShu(folder.toString()).derivative(1, "x.^2", 2)[0])[0], 1e-6);
  }

  @Test
  public void disposeAllInstancesDisposesEveryInstance() throws Exception
  {
    DaoShu first = new DaoShu();
    DaoShu second = new DaoShu();
    DaoShu.disposeAllInstances();
    // After disposeAllInstances, both instances made earlier must refuse calls.
    assertThrows(MWException.class, () -> first.derivative(1, "x", 1));
    assertThrows(MWException.class, () -> second.derivative(1, "x", 1));
  }

  @Test
  public void remoteStubAnswers() throws Exception
  {
    // The property sets the host name written into exported stubs, so the lookup connects to this
    // machine.
    System.setProperty("java.rmi.server.hostname", "localhost");
    DaoShu daoShu = new DaoShu();
    // The dynamic proxy forwards each DaoShuRemote call to the DaoShu method with the same name
    // and parameter types, so the exported object only needs to implement the interface.
    DaoShuRemote proxy = (DaoShuRemote) Proxy.newProxyInstance(DaoShuRemote.class.getClassLoader(),
      new Class<?>[] {DaoShuRemote.class},
      (self, method, args) -> DaoShu.class.getMethod(method.getName(), method.getParameterTypes())
        .invoke(daoShu, args));
    // Port 0 lets the system pick a free port for the registry.
    Registry registry = LocateRegistry.createRegistry(0);
    registry.bind("DaoShu", UnicastRemoteObject.exportObject(proxy, 0));
    DaoShuRemote stub = (DaoShuRemote) registry.lookup("DaoShu");
    assertArrayEquals(sSlopes, numbers(stub.derivative(1, "x.^2", sX)[0]), 1e-6);
  }

  @Test
  public void callsOutsideTheSignatureOrFailingInOctaveThrow() throws Exception
  {
    DaoShu daoShu = new DaoShu();
    // Per the test's name, three inputs and two outputs fall outside derivative's signature, and
    // an undefined function makes the evaluation itself fail.
    assertThrows(MWException.class, () -> daoShu.derivative(1, "x", 1, 2));
    assertThrows(MWException.class, () -> daoShu.derivative(2, "x", 1));
    assertThrows(MWException.class, () -> daoShu.derivative(1, "nosuchfunction(x)", 1));
  }
}
