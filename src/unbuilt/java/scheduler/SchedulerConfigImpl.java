/*
 * An immutable SchedulerConfig pairs a clock with a map of values, and both are required to be
 * non-null. It compares equal to any SchedulerConfig through that object's getters and derives its
 * hash from both fields.
 */
package scheduler;

import time.Clock;

import java.util.Map;

final class SchedulerConfigImpl extends SchedulerConfig {
  private final Clock clock;
  private final Map values;
  SchedulerConfigImpl(
      Clock clock,
      Map values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  Clock getClock() {
    return clock;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SchedulerConfig, not only this class, comparing the clock first and then the
    // values through the getters.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.getClock()))
           && (this.values.equals(that.getValues()));
    }
    return false;
  }

  @Override
  Map getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor fold with 1000003: hash = ((1 * 1000003) ^ clock hash) * 1000003 ^ values
    // hash, computed on int with overflow wrapping.
    int hash = 1;
    hash *= 1000003;
    hash ^= clock.hashCode();
    hash *= 1000003;
    hash ^= values.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
         + "clock=" + clock + ", "
         + "values=" + values
        + "}";
  }
}
