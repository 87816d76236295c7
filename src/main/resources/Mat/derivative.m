function d = derivative(f, x)
  % Slope of the expression f in x at each point of x, by central differences.
  if ischar(x)
    x = str2num(x);
  end
  g = str2func(['@(x) ' f]);
  h = eps^(1/3) * max(1, abs(x));
  d = (g(x + h) - g(x - h)) ./ (2 * h);
end
